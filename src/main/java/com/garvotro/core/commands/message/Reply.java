/*
 * Sends a private message to the player named by the first argument, with the same To and From
 * echo as Message, whose onCommand it replaces rather than calls.
 */
package com.garvotro.core.commands.message;

import com.garvotro.core.util.Misc;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Reply extends Message implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

	    if (sender instanceof Player) {

	        Player p = (Player) sender;
	        // As in Message, no arguments shows the usage line.
	        if (args.length == 0) {
	        	return false;
	        }
	        Player target = Bukkit.getPlayer(args[0]);

	        String message = "";

	        if (target == null) {

	        	p.sendMessage(Misc.color("&4" + args[0] + "&c is not online."));

	        }

	        else {

	        // The remaining arguments are joined with a space after each, so args {name, hi}
	        // produce "hi ". A lone name sends an empty message.
	        for (int i = 1; i != args.length; i++)  {
	                message += args[i] + " ";
	            } p.sendMessage(Misc.color("&7(To &f" + target.getPlayerListName() + "&7) &f" + message));
	            	target.sendMessage(Misc.color("&7(From &f" + p.getPlayerListName() + "&7) &f" + message));

	        }



	    }

		return false;
	}

}
