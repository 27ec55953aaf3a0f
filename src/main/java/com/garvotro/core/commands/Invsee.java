/*
 * Handles /invsee. A player with core.mod who names exactly one online player has that player's
 * inventory opened in their own view, then gets the configured Invsee message with {PLAYER} filled
 * in. A wrong argument count, an offline target, a missing permission or a console sender each get
 * a reply message instead.
 */
package com.garvotro.core.commands;

import com.garvotro.core.Core;
import com.garvotro.core.util.Misc;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Invsee implements CommandExecutor {
	
	private Core core;
	public Invsee(Core core) {
		this.core = core;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			
			Player p = (Player) sender;
			
			if (p.hasPermission("core.mod")) {
				
				if (args.length == 1) {
					
					// Returns null when no online player matches the name, which leads to the
					// configured offline message.
					Player target = Bukkit.getPlayer(args[0]);
					
					if (target == null) {
						
						p.sendMessage(Misc.color(Core.offline));
							
					}else {
						
						String tname = target.getPlayerListName();
						
						// {PLAYER} is replaced with the target's player-list name rather than the
						// typed argument.
						String invsee = core.getConfig().getString("Invsee").replace("{PLAYER}", tname);
						
						Inventory i = target.getInventory();
						p.openInventory(i);
						p.sendMessage(Misc.color(invsee));
						
					}
					
				}else {
					
					p.sendMessage(Misc.color("&cUsage: /invsee (player)"));
					
				}
				
				
			}else {
			
				p.sendMessage(Misc.color(Core.permission));
				
			}
			
		}else {
			
			sender.sendMessage(Misc.color("&cThis command can only be used as a player."));
			
		}
		
		return true;
	}
	
}
