/*
 * Checks /teleport to a player, /teleport of one player to another, and /tphere, including self
 * and offline targets.
 */
package com.garvotro.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class TeleportTest extends ServerTest {

	@Test
	void teleportMovesTheSenderToAPlayerButNotToThemselves() {
		Player steve = server.join("Steve", "core.mod");
		Player alex = server.join("Alex");
		alex.teleport(new Location(10, 64, 5));
		run(steve, "/teleport Alex");
		// Location.toString prints the three doubles joined by commas, so (10, 64, 5) reads
		// "10.0,64.0,5.0".
		assertEquals("10.0,64.0,5.0", steve.getLocation().toString());
		// Steve names himself, which is refused with its own message.
		run(steve, "/teleport Steve");
		assertTrue(said(steve).contains("You cannot teleport to yourself."));
	}

	@Test
	void teleportMovesOnePlayerToAnother() {
		Player steve = server.join("Steve", "core.mod");
		Player alex = server.join("Alex");
		Player bob = server.join("Bob");
		bob.teleport(new Location(-3, 64, 7));
		// The first name is moved to the second name's location.
		run(steve, "/teleport Alex Bob");
		assertEquals("-3.0,64.0,7.0", alex.getLocation().toString());
		assertTrue(said(steve).contains("Alex was teleported to Bob."));
		run(steve, "/teleport Alex Zed");
		// endsWith requires the offline notice to be the last message Steve got.
		assertTrue(said(steve).endsWith("That player is not online."));
	}

	@Test
	void tphereBringsAPlayerToTheSender() {
		Player steve = server.join("Steve", "core.mod");
		Player alex = server.join("Alex");
		steve.teleport(new Location(8, 64, 8));
		run(steve, "/tphere Alex");
		assertEquals("8.0,64.0,8.0", alex.getLocation().toString());
		run(steve, "/tphere Bob");
		assertTrue(said(steve).contains("That player is not online."));
	}
}
