/*
 * Sends a private message from one player to another named online player, echoing it to the sender
 * with a "To" prefix and to the receiver with a "From" prefix. Console senders get no reply.
 */
package com.garvotro.core.commands.message;

import com.garvotro.core.util.Misc;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Message implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {


		    if (sender instanceof Player) {

		        Player p = (Player) sender;
		        // With no arguments, returning false shows the usage line.
		        if (args.length == 0) {
		        	return false;
		        }
		        Player target = Bukkit.getPlayer(args[0]);

		        String message = "";

		        if (target == null) {

		        	p.sendMessage(Misc.color("&4" + args[0] + "&c is not online."));

		        }

		        else {

		        // Joins every word after the name, each followed by a space, so args {name, hi,
		        // there} give "hi there ". With only a name, the empty text is still sent.
		        for (int i = 1; i != args.length; i++)  {
		                message += args[i] + " ";
		            } p.sendMessage(Misc.color("&7(To &f" + target.getPlayerListName() + "&7) &f" + message));
		            	target.sendMessage(Misc.color("&7(From &f" + p.getPlayerListName() + "&7) &f" + message));

		        }



		    }

			return false;
		}

}
