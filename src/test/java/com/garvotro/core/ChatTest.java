/*
 * Checks the plug-in's chat handling through the test server: coloured join and quit messages,
 * /helpop and /report delivered to holders of core.staff, and /staffchat both as a one-off message
 * and as a mode that diverts ordinary chat. Each test joins players with chosen permissions, runs
 * lines with run(), and reads said(), which joins a player's messages with newlines and strips
 * colour codes.
 */
package com.garvotro.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/**
 * Join and quit messages, helpop, report and staff chat.
 */
class ChatTest extends ServerTest {

	@Test
	void joinAndQuitMessagesGoToEveryoneOnline() {
		Player steve = server.join("Steve");
		Player alex = server.join("Alex");
		// Alex gets only his own join message because Steve's was broadcast before Alex was
		// online. The text differs from the server's default "Alex joined the game", so a join
		// handler has replaced it.
		assertEquals(List.of("\u00A7eAlex joined the server."), alex.getMessages());
		server.quit(alex);
		assertEquals(List.of("\u00A7eSteve joined the server.", "\u00A7eAlex joined the server.", "\u00A7eAlex left the server."),
				steve.getMessages());
	}

	@Test
	void helpopAndReportReachStaffOnly() {
		Player steve = server.join("Steve", "core.helpop");
		Player mod = server.join("Mod", "core.staff");
		run(steve, "/helpop I am stuck");
		run(steve, "/report Alex is flying");
		assertTrue(said(steve).contains("Your request was sent to the staff."));
		assertTrue(said(steve).contains("Your report was sent to the staff."));
		// Steve lacks core.staff, so his own request must not come back to him in the staff
		// format.
		assertFalse(said(steve).contains("Steve:"));
		assertTrue(said(mod).contains("[Helpop] Steve: I am stuck"));
		assertTrue(said(mod).contains("[Report] Steve: Alex is flying"));
	}

	@Test
	void helpopAndReportWithoutTextGiveTheirUsage() {
		Player steve = server.join("Steve", "core.helpop", "core.staff");
		run(steve, "/helpop");
		run(steve, "/report");
		// The three lines must appear in a row: bare /helpop answers with two lines and bare
		// /report with one.
		assertTrue(said(steve).contains("Usage: /request (message)\n/helpop <message>\nUsage: /report (message)"));
		assertFalse(said(steve).contains("sent to the staff"));
	}

	@Test
	void staffchatWithoutTextTogglesTheModeAndWithTextTellsStaff() {
		Player mod = server.join("Mod", "core.staff");
		Player steve = server.join("Steve");
		run(mod, "/staffchat");
		run(mod, "/staffchat");
		assertTrue(said(mod).endsWith("Staff chat enabled.\nStaff chat disabled."));
		run(mod, "/staffchat meeting now");
		assertTrue(said(mod).contains("[Staff] Mod: meeting now"));
		assertFalse(said(steve).contains("meeting now"));
	}

	@Test
	void staffChatModeSendsChatToStaffOnlyUntilToggledOff() {
		Player mod = server.join("Mod", "core.staff");
		Player admin = server.join("Admin", "core.staff");
		Player steve = server.join("Steve");
		run(mod, "/staffchat");
		run(mod, "secret plan");
		assertTrue(said(admin).contains("[Staff] Mod: secret plan"));
		assertFalse(said(steve).contains("secret plan"));
		assertFalse(said(steve).contains("permission"));
		run(mod, "/staffchat");
		run(mod, "hello all");
		// With the mode off, chat reaches everyone in the server's own "<name> message" form.
		assertTrue(said(steve).contains("<Mod> hello all"));
	}
}
