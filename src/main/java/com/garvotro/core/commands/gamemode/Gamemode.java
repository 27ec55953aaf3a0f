/*
 * Handles /gamemode with a mode argument and an optional player name. The first argument picks the
 * mode without regard to case from creative/c/1, survival/s/0 or adventure/a/2. With one argument
 * the sender's own mode changes; with two, the named online player's mode changes, and the sender
 * gets the matching Other template when the target is someone else. An unrecognised mode changes
 * nothing and sends no message, and any other argument count gets usage text.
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

public class Gamemode implements CommandExecutor{
	
	private Core core;
	
	public Gamemode(Core core){
		this.core = core;	
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (sender instanceof Player) {	
			
			Player player = (Player) sender;
			String creative = core.getConfig().getString("GamemodeCreative");
			String survival = core.getConfig().getString("GamemodeSurvival");
			String adventure = core.getConfig().getString("GamemodeAdventure");
			// An empty string when there are no arguments, so reading the mode never indexes past
			// the array; zero arguments then fall through to the usage branch.
			String arg = args.length > 0 ? args[0] : "";
			
			if (player.hasPermission("core.admin")) {
				
				if (args.length == 1) {
					
					//Checks Which Gamemode To Deliver To Sender
					
					if (arg.equalsIgnoreCase("creative") || arg.equalsIgnoreCase("c") || arg.equalsIgnoreCase("1")) {
						player.setGameMode(GameMode.CREATIVE);
						player.sendMessage(Misc.color(creative));
					}else if (arg.equalsIgnoreCase("survival") || arg.equalsIgnoreCase("s") || arg.equalsIgnoreCase("0")) {
						player.setGameMode(GameMode.SURVIVAL);
						player.sendMessage(Misc.color(survival));
					}else if (arg.equalsIgnoreCase("adventure") || arg.equalsIgnoreCase("a") || arg.equalsIgnoreCase("2")) {
						player.setGameMode(GameMode.ADVENTURE);
						player.sendMessage(Misc.color(adventure));
					}
					
				} else if (args.length == 2) {
					
					//Sets Other Target Player Mode To Which Ever Gamemode Arg Selected
					
					Player targetPlayer = Bukkit.getPlayer(args[1]);
					
					// The mode is not checked before the lookup, so "/gamemode x Steve" reports
					// offline when no online player matches Steve, but does nothing when one does.
					if (targetPlayer == null) {
						player.sendMessage(Misc.color(Core.offline));
					} else {
						
						String name = targetPlayer.getPlayerListName();
						// All three templates are filled up front, and only the one matching the
						// chosen mode is sent.
						String gmco = core.getConfig().getString("OtherCreative").replace("{PLAYER}", name);
						String gmso = core.getConfig().getString("OtherSurvival").replace("{PLAYER}", name);
						String gmao = core.getConfig().getString("OtherAdventure").replace("{PLAYER}", name);
							
						// Same aliases as the one-argument branch; for example "/gamemode 1 Alex"
						// sets Alex to creative, sends Alex GamemodeCreative and sends the sender
						// OtherCreative.
						if (arg.equalsIgnoreCase("creative") || arg.equalsIgnoreCase("c") || arg.equalsIgnoreCase("1")) {
							targetPlayer.setGameMode(GameMode.CREATIVE);
							targetPlayer.sendMessage(Misc.color(creative));
							if (targetPlayer != player) {
								player.sendMessage(Misc.color(gmco));
							}
						}else if (arg.equalsIgnoreCase("survival") || arg.equalsIgnoreCase("s") || arg.equalsIgnoreCase("0")) {
							targetPlayer.setGameMode(GameMode.SURVIVAL);
							targetPlayer.sendMessage(Misc.color(survival));
							if (targetPlayer != player) {
								player.sendMessage(Misc.color(gmso));
							}
						}else if (arg.equalsIgnoreCase("adventure") || arg.equalsIgnoreCase("a") || arg.equalsIgnoreCase("2")) {
							targetPlayer.setGameMode(GameMode.ADVENTURE);
							targetPlayer.sendMessage(Misc.color(adventure));
							if (targetPlayer != player) {
								player.sendMessage(Misc.color(gmao));
							}
						}		
					}
				}else {
					// Reached with zero arguments or with three or more.
					player.sendMessage(Misc.color("&cUsage: /gamemode (mode) | /gamemode (mode) (player)"));
				}		
			}else{
				player.sendMessage(Misc.color(Core.permission));
			}
		}
		// Always true, so Bukkit adds no usage text of its own.
		return true;
	}	
}
