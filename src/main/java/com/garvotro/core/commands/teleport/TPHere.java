/*
 * Pulls one named online player to the sender's position for holders of core.mod, reading its
 * messages from the plugin config held by Core. A missing player, a self-target and a wrong
 * argument count each get their own reply, while console senders get none.
 */
package com.garvotro.core.commands.teleport;

import com.garvotro.core.Core;
import com.garvotro.core.util.Misc;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TPHere implements CommandExecutor {

	private Core core;

	public TPHere(Core core) {
		this.core = core;
	}


	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

	    if (sender instanceof Player) {

			Player player = (Player) sender;

			if(player.hasPermission("core.mod")) {

				    if (args.length == 1) {

				    	Player target = Bukkit.getPlayer(args[0]);

				    	String tp = core.getConfig().getString("Teleport");
				    	String error = core.getConfig().getString("SelfTeleportError");

				        // Captured before the checks, and the target lands on this exact spot,
				        // facing included.
				        Location location1 = player.getLocation();

				        if (target == null) {

				            player.sendMessage(Misc.color(Core.offline));

				        }

				        else if (player == target) {

				        	player.sendMessage(Misc.color(error));

				        }

				        else {

				        	String name = target.getPlayerListName();

				        	// {PLAYER} is filled with the target's list name, which can differ
				        	// from the name typed in args[0].
				        	String tphere = core.getConfig().getString("TPHere").replace("{PLAYER}", name);

				        	target.teleport(location1);
				        	player.sendMessage(Misc.color(tphere));

				        	if(player != target) {

				            	target.sendMessage(Misc.color(tp));

				        	}

				        }

				    }

				    else {

				        player.sendMessage(Misc.color("&cUsage: /tphere (player)"));


				    }

			    } else {

			    	player.sendMessage(Misc.color(Core.permission));

			    }

			} //End Player


		return false;
	}

}
