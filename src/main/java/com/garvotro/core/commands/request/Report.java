package com.garvotro.core.commands.request;

import com.garvotro.core.Core;
import com.garvotro.core.util.Misc;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sends a report to staff; it checks core.helpop, the same permission used by Helpop.
 */
public class Report implements CommandExecutor {

	private Core core;

	public Report(Core core) {
		this.core = core;
	}

	/**
	 * These statics are shared with no other class but are overwritten by every report.
	 */
	private static String playerName = new String();
	private static String playerMsg = new String();

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		//Only players can send a report
		if (sender instanceof Player) {

			//Permission Player lookup
			if (sender.hasPermission("core.helpop")) {

				//Defining the player
				Player player = (Player) sender;

				//Defines the message sent to the player
				String reportSent = core.getConfig().getString("ReportSent");

				//If no message is given, a message will be sent containing the Report Command Usage.
				if (args.length == 0) {

					player.sendMessage(Misc.color("&cUsage: /report (message)"));

				}

				//Otherwise the message will send to online staff.
				else {

					StringBuilder builder = new StringBuilder();

					// Every argument goes into the report, joined with spaces.
					for (int i = 0; i < args.length; i++) {

					builder.append(args[i] + " ");

					}

					player.sendMessage(Misc.color(reportSent));


					//This retrieves the player's list name.
					playerName = player.getPlayerListName();

					// Trimming removes the space left after the last word.
					playerMsg = builder.toString().trim();

					String reportReceieve = core.getConfig().getString("ReportReceive").replace("{PLAYER}", playerName).replace("{MESSAGE}", playerMsg);

					//Sends the report to online staff.
					for (Player target : Bukkit.getServer().getOnlinePlayers()) {

						// Every online player with core.staff gets the report, the reporter
						// included.
						if (target.hasPermission("core.staff")) {

							target.sendMessage(Misc.color(reportReceieve));

						}


					} // End For
				} // End Else
			} // End Permission If
			else {

				sender.sendMessage(Misc.color(Core.permission));

			}
		} // End Sender If
		else {

			// Only console senders reach this branch.
			sender.sendMessage(Misc.color(Core.permission));

		}

		return true;
	}




}
