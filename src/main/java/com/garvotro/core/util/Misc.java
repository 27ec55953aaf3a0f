package com.garvotro.core.util;

import org.bukkit.ChatColor;

/**
 * Helpers shared by the commands and the listener.
 */
public class Misc {

	/**
	 * Turns the & colour codes written in config.yml into the game's colour codes.
	 */
	public static String color(String text) {
		// An & not followed by a colour or format code stays as written.
		return ChatColor.translateAlternateColorCodes('&', text);
	}

}
