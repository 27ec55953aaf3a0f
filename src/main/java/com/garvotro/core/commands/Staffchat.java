/*
 * Handles /staffchat for holders of core.staff. With no arguments it toggles the sender's UUID in
 * the shared static Insc list and sends the configured enabled or disabled message. With arguments
 * it joins them into one message, fills the StaffChat template and sends it to every online player
 * holding core.staff, the sender included.
 */
package com.garvotro.core.commands;

import com.garvotro.core.Core;
import com.garvotro.core.util.Misc;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Staffchat implements CommandExecutor, Listener  {
	
	private Core core;
	public Staffchat(Core core) {
		this.core = core;
		// Read after core is set; field initializers run before this body
		this.enabled = core.getConfig().getString("StaffChatEnabled");
		this.disabled = core.getConfig().getString("StaffChatDisabled");
	}
	
	private static String playerName = new String();
	private static String playerMsg = new String();
	/**
	 * Public and static, so membership is shared by every instance and readable from other
	 * classes. A UUID appears at most once because it is only added after contains returns false.
	 */
	public static ArrayList<UUID> Insc = new ArrayList<>();
	
	String enabled;
	String disabled;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			
			Player p = (Player) sender;
			UUID uuid = p.getUniqueId();
			
			if (p.hasPermission("core.staff")) {
				
				if (args.length == 0){
					
					if (Insc.contains(uuid)) {
						Insc.remove(uuid);
						p.sendMessage(Misc.color(disabled));
						return true;
					}else {
						Insc.add(uuid);
						p.sendMessage(Misc.color(enabled));
						return true;
					}
				}else {
				
				StringBuilder str = new StringBuilder();
				// For example, args ["need","help"] build "need help ", and the trim below turns
				// that into "need help".
				for (int i = 0; i < args.length; i++) {
					str.append(args[i] + " ");
				}
				
				// The sender also receives the formatted message in the loop below, since they
				// hold core.staff.
				p.sendMessage(Misc.color("&aRequest sent."));

				// These static fields are overwritten on every send, so they hold only the latest
				// sender and message across all players.
				playerName = p.getPlayerListName();
				playerMsg = str.toString().trim();
					
				String scformat = core.getConfig().getString("StaffChat").replace("{PLAYER}", p.getPlayerListName()).replace("{MESSAGE}", playerMsg);
				
				for (Player target : Bukkit.getServer().getOnlinePlayers()) {
					
					if (target.hasPermission("core.staff")) {
						target.sendMessage(Misc.color(scformat));
					}
				}				
				}			
			}else {
				p.sendMessage(Misc.color(Core.permission));
			}
		}
		// Console senders get no reply; the result is always true, so no usage text is shown.
		return true;
	}
}
