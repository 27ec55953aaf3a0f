package com.garvotro.core;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server in a fresh folder and loads the plug-in through its plugin.yml, as a
 * server loads it; tests then join players, run their lines and read what they were sent.
 */
abstract class ServerTest {

	/**
	 * A fresh folder for each test, so every start writes config.yml anew.
	 */
	@TempDir
	File root;
	Server server;
	ByteArrayOutputStream printed;

	@BeforeEach
	void start() throws Exception {
		printed = new ByteArrayOutputStream();
		server = new Server(root, new PrintStream(printed, true, StandardCharsets.UTF_8));
		// Loads the compiled plug-in from target/classes, so the main code must be built before
		// the tests run.
		server.load(new File("target/classes"));
	}

	/**
	 * Runs a command or chat line as the player.
	 */
	void run(Player player, String line) {
		// A line starting with / is a command. Anything else is chat.
		if (line.startsWith("/")) {
			server.dispatch(player, line);
		} else {
			server.chat(player, line);
		}
	}

	/**
	 * Every message the player got, one a line, without colour codes.
	 */
	static String said(Player player) {
		// Drops each § together with the character after it.
		return String.join("\n", player.getMessages()).replaceAll("\u00A7.", "");
	}
}
