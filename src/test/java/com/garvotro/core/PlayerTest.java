package com.garvotro.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
		assertEquals(4, alex.getHealth());
	}
}
