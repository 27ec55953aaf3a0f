/*
 * Handles /fly by toggling whether a player may fly, reading the enabled and disabled messages
 * from the config on each call. A sender with core.fly always toggles only themselves and ignores
 * any arguments. Only a sender without core.fly, with core.mod and without core.own can toggle
 * another named player. Turning flight on is skipped when the block under the player is air, while
 * turning it off has no such check.
 */
package com.garvotro.core.commands;

import com.garvotro.core.Core;
import com.garvotro.core.util.Misc;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor {

	private Core core;
	public Fly(Core core) {
		this.core = core;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		// Null for console senders, but s is only used inside the Player check below, so it is
		// never dereferenced as null.
		Player s = sender instanceof Player ? (Player) sender : null;
		String flyon = core.getConfig().getString("FlyEnabled");
		String flyoff = core.getConfig().getString("FlyDisabled");
		
		if (sender instanceof Player) {
			if (s.hasPermission("core.fly")) {
				if (s.getAllowFlight()) {
					s.setAllowFlight(false);
					s.sendMessage(Misc.color(flyoff));
				}else {
					// Looks at the block directly below the block holding the player's location;
					// if that is air, nothing is changed and no message is sent.
					if (s.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() != Material.AIR) {
						s.setAllowFlight(true);
						s.sendMessage(Misc.color(flyon));
					}
				}
			} else if (s.hasPermission("core.mod")) {
				if (!s.hasPermission("core.own")) {
					// In this branch, zero arguments do nothing at all; more than one argument
					// gets the usage text.
					if (args.length == 1) {
						Player targetPlayer = Bukkit.getPlayer(args[0]);
						if (targetPlayer == null) {
							s.sendMessage(Misc.color(Core.offline));
						} else {
							String name = targetPlayer.getPlayerListName();
							
							String oflyon = core.getConfig().getString("FlyOtherEnabled").replace("{PLAYER}", name);
							String oflyoff = core.getConfig().getString("FlyOtherDisabled").replace("{PLAYER}", name);
							
							if (targetPlayer.getAllowFlight()) {
								targetPlayer.setAllowFlight(false);
								targetPlayer.sendMessage(Misc.color(flyoff));
								// Reference comparison skips the second message when the sender
								// targets themselves, since they already received the plain flyon
								// or flyoff text.
								if (s != targetPlayer) {
									s.sendMessage(Misc.color(oflyoff));
								}
							}else {
								
								if (targetPlayer.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() != Material.AIR) {
									targetPlayer.setAllowFlight(true);
									targetPlayer.sendMessage(Misc.color(flyon));
									if (s != targetPlayer) {
										s.sendMessage(Misc.color(oflyon));
									}
								}
								
							}						
						}
					} else if (args.length > 1) {
						s.sendMessage(ChatColor.RED + "Usage: /fly | /fly (player)");
					}
				}
			} else {
				s.sendMessage(Misc.color(Core.permission));
			}
			
		}
		
		// Always true, so Bukkit never prints the plugin.yml usage; console senders get no reply.
		return true;
	}

}
