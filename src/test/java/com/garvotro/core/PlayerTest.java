/*
 * Checks /heal, /feed, /fly and /invsee on the sender and on a named player, plus the usage and
 * permission replies. hurt() and assertHealed() work as a pair: hurt() moves each value that
 * assertHealed() checks away from its healed value, so a passing check proves the command restored
 * it.
 */
package com.garvotro.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/**
 * Heal, feed, fly and invsee.
 */
class PlayerTest extends ServerTest {

	static void hurt(Player player) {
		player.setHealth(4);
		player.setFoodLevel(3);
		player.setSaturation(1);
		player.setFireTicks(80);
	}

	/**
	 * Saturation 20 is above a fresh player's 5 and hurt()'s 1, so a heal must raise it, not
	 * merely leave it.
	 */
	static void assertHealed(Player player) {
		assertEquals(20, player.getHealth());
		assertEquals(20, player.getFoodLevel());
		assertEquals(20, player.getSaturation());
		assertEquals(0, player.getFireTicks());
	}

	@Test
	void healHealsTheSender() {
		Player steve = server.join("Steve", "core.mod");
		hurt(steve);
		run(steve, "/heal");
		assertHealed(steve);
		assertTrue(said(steve).contains("You have been healed."));
	}

	@Test
	void healHealsANamedPlayerAndTellsTheSender() {
		Player steve = server.join("Steve", "core.mod");
		Player alex = server.join("Alex");
		hurt(alex);
		run(steve, "/heal Alex");
		assertHealed(alex);
		assertTrue(said(alex).contains("You have been healed."));
		assertTrue(said(steve).contains("You healed Alex."));
	}

	@Test
	void healAnswersTooManyArgumentsWithItsUsageAndAPlayerWithoutCoreModWithThePermissionMessage() {
		Player steve = server.join("Steve", "core.mod");
		run(steve, "/heal a b");
		assertTrue(said(steve).contains("Usage: /heal | /heal (player)"));
		Player alex = server.join("Alex");
		hurt(alex);
		run(alex, "/heal");
		assertTrue(said(alex).contains("You do not have permission to do that."));
		// Health still at 4 shows that the refused command changed nothing.
		assertEquals(4, alex.getHealth());
	}

	@Test
	void feedFeedsAndAnswersTooManyArgumentsWithItsUsage() {
		Player steve = server.join("Steve", "core.mod");
		hurt(steve);
		run(steve, "/feed");
		assertEquals(20, steve.getFoodLevel());
		assertEquals(20, steve.getSaturation());
		run(steve, "/feed a b");
		assertTrue(said(steve).contains("Usage: /feed | /feed (player)"));
	}

	@Test
	void flyTogglesOnTheGroundAndNotInMidAir() {
		Player steve = server.join("Steve", "core.fly");
		run(steve, "/fly");
		assertTrue(steve.getAllowFlight());
		run(steve, "/fly");
		assertFalse(steve.getAllowFlight());
		assertTrue(said(steve).contains("Flight enabled.\nFlight disabled."));
		// In the test world the block below y=70 is air, while at the starting height 64 the block
		// below is stone. Here the toggle is expected to be refused, and flight stays off.
		steve.teleport(new Location(0, 70, 0));
		run(steve, "/fly");
		assertFalse(steve.getAllowFlight());
	}

	@Test
	void flyTogglesANamedPlayerForAModerator() {
		Player mod = server.join("Mod", "core.mod");
		Player alex = server.join("Alex");
		run(mod, "/fly Alex");
		assertTrue(alex.getAllowFlight());
		assertTrue(said(mod).contains("Flight enabled for Alex."));
	}

	@Test
	void invseeOpensTheTargetsOwnInventoryForPlayersOnly() {
		Player steve = server.join("Steve", "core.mod");
		Player alex = server.join("Alex");
		run(steve, "/invsee Alex");
		// assertSame requires Alex's own inventory object to be the one opened, not some other
		// inventory.
		assertSame(alex.getInventory(), steve.getOpenInventory());
		server.dispatch(server.getConsoleSender(), "/invsee Alex");
		// The console's messages go only to the printed stream, prefixed "[console] ". They keep
		// their colour code because said() is not used here.
		assertTrue(printed.toString(StandardCharsets.UTF_8).contains("[console] \u00A7cThis command can only be used as a player."));
	}
}
