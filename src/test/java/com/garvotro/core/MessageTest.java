/*
 * Checks private messages with /message and /reply, each given the recipient's name, and the
 * replies to an offline name or to no arguments.
 */
package com.garvotro.core;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class MessageTest extends ServerTest {

	@Test
	void messageGoesToTheNamedPlayer() {
		Player steve = server.join("Steve");
		Player alex = server.join("Alex");
		run(steve, "/message Alex hi there");
		assertTrue(said(steve).contains("(To Alex) hi there"));
		assertTrue(said(alex).contains("(From Steve) hi there"));
	}

	@Test
	void replyGoesToTheNamedPlayer() {
		Player steve = server.join("Steve");
		Player alex = server.join("Alex");
		// Alex has sent nothing before, so /reply with a name works without an earlier
		// conversation.
		run(alex, "/reply Steve hello");
		assertTrue(said(alex).contains("(To Steve) hello"));
		assertTrue(said(steve).contains("(From Alex) hello"));
	}

	@Test
	void anOfflineNameOrNoArgumentsAreToldToTheSender() {
		Player steve = server.join("Steve");
		run(steve, "/message Bob hi");
		assertTrue(said(steve).endsWith("Bob is not online.\n/message <player> <message>"));
		run(steve, "/reply Bob hi");
		assertTrue(said(steve).endsWith("Bob is not online.\n/reply <player> <message>"));
		run(steve, "/message");
		run(steve, "/reply");
		// The first expected line comes from the earlier "/reply Bob hi"; bare /message and bare
		// /reply then each give only their usage line.
		assertTrue(said(steve).endsWith("/reply <player> <message>\n/message <player> <message>\n/reply <player> <message>"));
	}
}
