/*
 * Rewrites join and quit messages from config templates and sends chat from players toggled into
 * staff chat only to online holders of core.staff. Each template has {PLAYER} replaced by the
 * player-list name and is then passed through Misc.color.
 */
package com.garvotro.core.util;

import com.garvotro.core.Core;
import com.garvotro.core.commands.Staffchat;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener implements Listener {
	
	private Core core;
    
    public PlayerListener(Core core) {
    	this.core = core;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		
		Player p = event.getPlayer();
		String n = p.getPlayerListName();
		
		// If the JoinMessage key is missing, getString returns null and replace throws.
		String confign = core.getConfig().getString("JoinMessage").replace("{PLAYER}", n);
		
		event.setJoinMessage(Misc.color(confign));
		
	}
	
	@EventHandler
	public void onPlayerLeave(PlayerQuitEvent event) {
		
		Player p = event.getPlayer();
		String n = p.getPlayerListName();
		
		String confign = core.getConfig().getString("LeaveMessage").replace("{PLAYER}", n);
		
		event.setQuitMessage(Misc.color(confign));
		
	}
	
	/**
	 * LOWEST priority runs this before other chat listeners, and because the event is asynchronous
	 * it may run off the main server thread.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
    public void onStaffChat(AsyncPlayerChatEvent e) {
    	
		Player p = e.getPlayer();
    	String name = p.getPlayerListName();
    	String msg = e.getMessage();
    	
    	UUID uuid = p.getUniqueId();
    	// Only a sender who is both in the toggle set and still holds core.staff is diverted;
    	// other messages go out as normal chat.
    	if (Staffchat.Insc.contains(uuid) && p.hasPermission("core.staff")){
    		
    		// Cancelling keeps the message out of public chat.
    		e.setCancelled(true);
    		for (Player staff : Bukkit.getServer().getOnlinePlayers()) {
    			
    			String format = core.getConfig().getString("StaffChat").replace("{PLAYER}", name).replace("{MESSAGE}", msg);
    			
    			if (staff.hasPermission("core.staff")) {
    				
    				staff.sendMessage(Misc.color(format));
    				
    			} else if (Staffchat.Insc.contains(staff.getUniqueId())) {

    				// A recipient still in the toggle set but without core.staff is sent
    				// Core.permission and removed from the set.
    				UUID staffUuid = staff.getUniqueId();
    				staff.sendMessage(Misc.color(Core.permission));
    				Staffchat.Insc.remove(staffUuid);
    				
    			}
        		
        	}
    		// shows this to all players with the permission core.staff
			
		}
		
	}

}
