/*
 * Restores hunger, saturation, health and fire state for holders of core.mod, either on the sender
 * or on one named online player. Message texts come from the plugin config held by Core, and
 * {PLAYER} in HealOther is replaced by the target's list name.
 */
package com.garvotro.core.commands.heal;

import com.garvotro.core.Core;
import com.garvotro.core.util.Misc;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Heal implements CommandExecutor {

	private Core core;

	public Heal(Core core) {
		this.core = core;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Only players can use this command
		if (sender instanceof Player) {

			Player p = (Player) sender;

			// Defines heal message
			String heal = core.getConfig().getString("Heal");

			// If staff rank or above.
			if (p.hasPermission("core.mod")) {

				if (args.length == 0) {

					p.setFoodLevel(20);
					p.setSaturation(20);
					// Needs a maximum health of at least 20, since Bukkit's setHealth rejects
					// values above the player's max health.
					p.setHealth(20);
					// Zero fire ticks puts out any burning at once.
					p.setFireTicks(0);
					p.sendMessage(Misc.color(heal));

				}

				else if (args.length == 1) {

					// Argument String to Player
					Player target = Bukkit.getPlayer(args[0]);

					if (target == null) {

						p.sendMessage(Misc.color(Core.offline));

					} else {

						// Defines the players name (suffix)
						String tname = target.getPlayerListName();

						String healOther = core.getConfig().getString("HealOther").replace("{PLAYER}", tname);

						target.setHealth(20);
						target.setFireTicks(0);
						target.setFoodLevel(20);
						target.setSaturation(20);

						target.sendMessage(Misc.color(heal));

						// Bukkit.getPlayer returns the same Player object for an online player, so
						// naming oneself sends only the heal message and no second confirmation.
						if (p != target) {
							p.sendMessage(Misc.color(healOther));

						}

					}

				} else {

					p.sendMessage(Misc.color("&cUsage: /heal | /heal (player)"));

				}

			}

			// If player doesn't meet criteria, give cause message.
			else {

				p.sendMessage(Misc.color(Core.permission));

			}

		}

		return false;

	}

}
