/*
 * Handles /gms, setting survival mode for a core.admin sender when there is no argument, or for
 * the one online player named by a single argument. The target gets the GamemodeSurvival message.
 * The sender also gets OtherSurvival with {PLAYER} filled in when the target is someone else.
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

public class GMS implements CommandExecutor{
	
	private Core core;
	
	public GMS(Core core){
		this.core = core;	
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (sender instanceof Player) {	
			
			String survival = core.getConfig().getString("GamemodeSurvival");
			Player player = (Player) sender;
				
			if (player.hasPermission("core.admin")) {
				
				//Sets Player Mode to Survival
				
				if (args.length == 0) {
					player.setGameMode(GameMode.SURVIVAL);
					player.sendMessage(Misc.color(survival));
					//Sets Other Target Player Mode to Survival
				}else if (args.length == 1) {
						
					Player target = Bukkit.getPlayer(args[0]);
						
					if (target == null) {
						player.sendMessage(Misc.color(Core.offline));
					} else {
						String name = target.getPlayerListName();
						// {PLAYER} takes the target's player-list name, not the argument as typed.
						String gmso = core.getConfig().getString("OtherSurvival").replace("{PLAYER}", name);
						
						target.setGameMode(GameMode.SURVIVAL);
						target.sendMessage(Misc.color(survival));
							
						// Reference comparison prevents a second message when the sender targets
						// themselves.
						if (player != target) {
							player.sendMessage(Misc.color(gmso));
						}
					}
						
				}else {
					player.sendMessage(Misc.color("&cUsage: /gamemode (mode) | /gamemode (mode) (player)"));
				}
				}else{
					player.sendMessage(Misc.color(Core.permission));
				}
			}
		// Unlike the other gamemode commands this returns false, which Bukkit treats as a failed
		// command and answers with the usage text from plugin.yml, after any message sent above.
		return false;
	}
}
