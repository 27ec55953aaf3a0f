/*
 * Handles /gmc, setting creative mode for a core.admin sender when there is no argument, or for
 * the one online player named by a single argument. The target gets the GamemodeCreative message.
 * The sender also gets OtherCreative with {PLAYER} filled in when the target is another player.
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

public class GMC implements CommandExecutor{
	
private Core core;
	
	public GMC(Core core){
		this.core = core;	
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {	
			
			// Read fresh from the loaded config on every call, before the permission check.
			String creative = core.getConfig().getString("GamemodeCreative");
			Player player = (Player) sender;
				
			if (player.hasPermission("core.admin")) {
					
				//Sets Player Mode to Creative
					
				if (args.length == 0) {
					player.setGameMode(GameMode.CREATIVE);
					player.sendMessage(Misc.color(creative));
					//Sets Other Target Player Mode to Creative
				}else if (args.length == 1){
						
					Player target = Bukkit.getPlayer(args[0]);
						
					if (target == null){
						player.sendMessage(Misc.color(Core.offline));
					} else {
						String name = target.getPlayerListName();
						String gmco = core.getConfig().getString("OtherCreative").replace("{PLAYER}", name);
						
						target.setGameMode(GameMode.CREATIVE);
						target.sendMessage(Misc.color(creative));
							
						// Skips the OtherCreative message when the sender names themselves,
						// because the creative text already reached them.
						if (player != target) {
							player.sendMessage(Misc.color(gmco));
						}	
					}
						
				} else{
					player.sendMessage(Misc.color("&cUsage: /gamemode (mode) | /gamemode (mode) (player)"));
				}
			} else {
				player.sendMessage(Misc.color(Core.permission));
			}
		}	
		// Always true, so the plugin.yml usage is never printed.
		return true;
	}
}
