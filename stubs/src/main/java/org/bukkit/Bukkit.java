// Stand-in for the Bukkit API: the static door to the one running server.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {

	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	/**
	 * Replaces any earlier server, unlike Bukkit, which throws on a second one.
	 */
	public static void setServer(Server running) {
		server = running;
	}

	/**
	 * The online player of that name, ignoring case, or null.
	 */
	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}
}
