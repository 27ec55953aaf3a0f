/*
 * Handles /gma, setting adventure mode for a core.admin sender when there is no argument, or for
 * the one online player named by a single argument. The target gets the GamemodeAdventure message.
 * The sender also gets OtherAdventure with {PLAYER} filled in when the target is someone else.
 * Other argument counts get usage text, and non-players get no reply.
 */
package com.garvotro.core.commands.gamemode;

import com.garvotro.core.Core;
import com.garvotro.core.util.Misc;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GMA implements CommandExecutor{
	
private Core core;
	
	public GMA(Core core){
		this.core = core;	
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (sender instanceof Player) {	
			
			// Looked up on each call before the permission check, so it reflects whatever config
			// is currently loaded.
			String adventure = core.getConfig().getString("GamemodeAdventure");
			Player player = (Player) sender;
				
			if (player.hasPermission("core.admin")) {
						
				//Sets Player Mode to Adventure
					
				if (args.length == 0) {
					player.setGameMode(GameMode.ADVENTURE);
					player.sendMessage(Misc.color(adventure));
						//Sets Other Target Player Mode to Adventure
				}else if (args.length == 1) {
						
					Player target = Bukkit.getPlayer(args[0]);
						
					if (target == null) {
						player.sendMessage(Misc.color(Core.offline));
					} else {
						String name = target.getPlayerListName();
						String gmao = core.getConfig().getString("OtherAdventure").replace("{PLAYER}", name);
						
						target.setGameMode(GameMode.ADVENTURE);
						target.sendMessage(Misc.color(adventure));
							
						// Reference comparison: "/gma" with one's own name sends only the
						// adventure message, not the OtherAdventure one.
						if (player != target) {
							player.sendMessage(Misc.color(gmao));
						}	
					}
						
				}else {
					player.sendMessage(Misc.color("&cUsage: /gamemode (mode) | /gamemode (mode) (player)"));
				}
					
			}else {
				player.sendMessage(Misc.color(Core.permission));
			}
		}
		// Always true, so Bukkit's plugin.yml usage message never appears for this command.
		return true;
	}
}
