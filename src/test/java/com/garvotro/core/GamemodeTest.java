/*
 * Checks /gamemode with a mode code and an optional player name, the shortcuts /gmc, /gma and
 * /gms, and that bad input leaves modes unchanged. Players start in SURVIVAL, so every change
 * asserted here can be seen.
 */
package com.garvotro.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class GamemodeTest extends ServerTest {

	@Test
	void gamemodeSetsTheSendersMode() {
		Player steve = server.join("Steve", "core.admin");
		run(steve, "/gamemode c");
		assertEquals(GameMode.CREATIVE, steve.getGameMode());
		assertTrue(said(steve).contains("Your game mode is now creative."));
	}

	@Test
	void gamemodeSetsANamedPlayersMode() {
		Player steve = server.join("Steve", "core.admin");
		Player alex = server.join("Alex");
		alex.setGameMode(GameMode.CREATIVE);
		run(steve, "/gamemode 0 Alex");
		assertEquals(GameMode.SURVIVAL, alex.getGameMode());
		assertTrue(said(alex).contains("Your game mode is now survival."));
		assertTrue(said(steve).contains("Set Alex to survival mode."));
	}

	@Test
	void gamemodeMistakesChangeNothing() {
		Player steve = server.join("Steve", "core.admin");
		Player alex = server.join("Alex");
		run(steve, "/gamemode flying");
		// Bob never joined, so this takes the offline-player path, and Steve's own mode must stay
		// unchanged as well.
		run(steve, "/gamemode c Bob");
		// Alex joined without core.admin, so he is refused.
		run(alex, "/gamemode c");
		assertEquals(GameMode.SURVIVAL, steve.getGameMode());
		assertEquals(GameMode.SURVIVAL, alex.getGameMode());
		assertTrue(said(steve).contains("That player is not online."));
		assertTrue(said(alex).contains("You do not have permission to do that."));
	}

	@Test
	void gmcGmaGmsSetTheirModeOnTheSenderAndANamedPlayer() {
		Player steve = server.join("Steve", "core.admin");
		Player alex = server.join("Alex");
		// CREATIVE comes first, so the first pass moves both players off the starting SURVIVAL.
		for (GameMode mode : new GameMode[] {GameMode.CREATIVE, GameMode.ADVENTURE, GameMode.SURVIVAL}) {
			// Builds the shortcut from the mode's first letter: CREATIVE gives "/gmc", ADVENTURE
			// "/gma", SURVIVAL "/gms".
			String command = "/gm" + mode.name().toLowerCase().charAt(0);
			run(steve, command);
			run(steve, command + " Alex");
			assertEquals(mode, steve.getGameMode());
			assertEquals(mode, alex.getGameMode());
		}
	}
}
