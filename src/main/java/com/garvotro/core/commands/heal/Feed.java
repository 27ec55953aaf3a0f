package com.garvotro.core.commands.heal;

import com.garvotro.core.Core;
import com.garvotro.core.util.Misc;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /feed for the sender or one named online player, for holders of core.mod only; console
 * senders get no reply at all.
 */
public class Feed implements CommandExecutor {

	private Core core;

	public Feed(Core core) {
		this.core = core;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Only players can use this command
		if (sender instanceof Player) {

			Player p = (Player) sender;

			// Defines required feed message
			String feed = core.getConfig().getString("Feed");

			// If staff rank or above.
			if (p.hasPermission("core.mod")) {

				// If there is no argument, set self food level.
				if (args.length == 0) {

					// 20 is the full food bar, and saturation is topped to the same value so
					// hunger does not start dropping again at once.
					p.setFoodLevel(20);
					p.setSaturation(20);
					p.sendMessage(Misc.color(feed));

				}

				// If there is one argument, set other's food level.
				else if (args.length == 1) {

					// Argument String to Player
					Player target = Bukkit.getPlayer(args[0]);

					// Bukkit.getPlayer returns null when no online player matches the name, so
					// this guards every use of target below.
					if (target == null) {

						p.sendMessage(Misc.color(Core.offline));

					} else {

						// Defines the players name (suffix)
						String tname = target.getPlayerListName();

						// The template is read only once a target exists, and the {PLAYER}
						// placeholder takes the list name rather than the login name.
						String feedOther = core.getConfig().getString("FeedOther").replace("{PLAYER}", tname);

						target.setFoodLevel(20);
						target.setSaturation(20);

						target.sendMessage(Misc.color(feed));

						// When a player names themselves, they get only the feed message, not the
						// second confirmation too.
						if (p != target) {

							p.sendMessage(Misc.color(feedOther));

						}

					}

				}

				// If arguments do not meet requirements.
				else {

					p.sendMessage(Misc.color("&cUsage: /feed | /feed (player)"));

				}

			}

			// If player doesn't meet criteria, give cause message.
			else {

				p.sendMessage(Misc.color(Core.permission));

			}

		}

		// Returning false makes Bukkit print the command's usage line from plugin.yml after every
		// run, including successful ones.
		return false;

	}




}
