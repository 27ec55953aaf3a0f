package com.garvotro.core.commands.request;

import com.garvotro.core.Core;
import com.garvotro.core.util.Misc;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sends a help request from a player with core.helpop to every online player holding core.staff.
 */
public class Helpop implements CommandExecutor {

	private Core core;

	public Helpop(Core core) {
		this.core = core;
	}

	/**
	 * These are static, so all instances and all calls share them; each request overwrites the
	 * values from the last one.
	 */
	private static String playerName = new String();
	private static String playerMsg = new String();

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		//Only players can send a request
		if (sender instanceof Player) {

			//Permission Player lookup
			if (sender.hasPermission("core.helpop")) {

				//Defining the player
				Player player = (Player) sender;

				//Defines the message sent to the player
				String requestSent = core.getConfig().getString("HelpopSent");

				//If no message is given, a message will be sent containing the Help Op Command Usage.
				if (args.length == 0) {

					player.sendMessage(Misc.color("&cUsage: /request (message)"));

				}

				//Otherwise the message will send to online staff.
				else {

					StringBuilder builder = new StringBuilder();

					// Every argument is part of the message, since this command names no
					// recipient.
					for (int i = 0; i < args.length; i++) {

					builder.append(args[i] + " ");

					}

					player.sendMessage(Misc.color(requestSent));


					//This retrieves the player's list name.
					playerName = player.getPlayerListName();

					// Trimming drops the space left after the last word by the loop.
					playerMsg = builder.toString().trim();

					// {PLAYER} is replaced before {MESSAGE}, so a {MESSAGE} token typed inside a
					// list name would also be replaced.
					String requestReceive = core.getConfig().getString("HelpopReceive").replace("{PLAYER}", playerName).replace("{MESSAGE}", playerMsg);

					//Sends the request to online staff.
					for (Player target : Bukkit.getServer().getOnlinePlayers()) {

						// Only holders of core.staff get the request; the sender gets it too if
						// they hold that permission.
						if (target.hasPermission("core.staff")) {

							target.sendMessage(Misc.color(requestReceive));

						}


					} // End For
				} // End Else
			} // End Permission If
		} // End Sender If
		else {

			// Console senders get the permission message, but players lacking core.helpop get no
			// reply.
			sender.sendMessage(Misc.color(Core.permission));

		}

		return false;
	}




}
