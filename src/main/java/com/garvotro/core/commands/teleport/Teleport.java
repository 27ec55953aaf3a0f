package com.garvotro.core.commands.teleport;

import com.garvotro.core.Core;
import com.garvotro.core.util.Misc;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /teleport with one name to go to a player, or two names to send the first player to the
 * second.
 */
public class Teleport implements CommandExecutor {

	private Core core;

	public Teleport(Core core) {
		this.core = core;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

	    if (!(sender instanceof Player)) {
	    	sender.sendMessage(Misc.color("&cThis command can only be used as a player."));
	    	return true;
	    }
	    Player player = (Player) sender;

	    // Error shown when a player is teleported to themselves.
	    String oerror = core.getConfig().getString("OtherTeleportError");

	    // Check if player is of staff position
	    if (player.hasPermission("core.mod")) {

	        // [Self Teleport] Teleport command used by staff. Teleport yourself to other players.
	        if (args.length == 1) {

	        	// Targeted Player. Player that staff is teleporting to.
		    	Player target = Bukkit.getPlayer(args[0]);

		    	String error = core.getConfig().getString("SelfTeleportError");

		        // The self check comes first; an offline name compares unequal to the sender and
		        // falls through to the null check below.
		        if (sender == target) {

		            player.sendMessage(Misc.color(error));

		        }

		        else {

		            if (target == null) {

		                player.sendMessage(Misc.color(Core.offline));

		            }

		            else {

		                String name = target.getPlayerListName();

		                String teleport = core.getConfig().getString("Teleport").replace("{PLAYER}", name);

		                Location location2 = target.getLocation();

		                player.teleport(location2);
		                player.sendMessage(Misc.color(teleport));

		            }

		        }

		    }

	        // [Force Teleport] First player is forcefully teleported to second player.
	        else if (args.length == 2) {

	        	Player first = Bukkit.getPlayer(args[0]);
	        	Player second = Bukkit.getPlayer(args[1]);

	        	if (first == null || second == null) {
	        		player.sendMessage(Misc.color(Core.offline));
	        		return true;
	        	}

	        	String name2 = second.getPlayerListName();
	        	String name1 = first.getPlayerListName();

	        	String teleport = core.getConfig().getString("Teleport").replace("{PLAYER}", name2);
	        	// {PLAYER1} takes the destination's name and {PLAYER2} the moved player's name,
	        	// the reverse of the argument order.
	        	String tpother = core.getConfig().getString("TeleportOther").replace("{PLAYER1}", name2).replace("{PLAYER2}", name1);

		        Location location1 = second.getLocation();

		        // The teleport happens before the same-player check, so the error below is only a
		        // notice after the fact.
		        first.teleport(location1);

		        if (first == second) {

		        	player.sendMessage(Misc.color(oerror));

		        }

		        first.sendMessage(Misc.color(teleport));

		        // The sender gets the summary only when they are neither of the two players named.
		        if (player != first && player != second) {

				    player.sendMessage(Misc.color(tpother));

		        }

		    }

	        // If staff member does not fit requirements give cause message.
	        else {

	            player.sendMessage(Misc.color("&cUsage: /teleport (player) | /teleport (player1) (player2)"));

	        }

	    }

	    // If player does not have staff rank. Give cause message.
	    else {

	        player.sendMessage(Misc.color(Core.permission));

	    }

		return false;

	}

}
