/*
 * Bukkit plugin entry point. The constructor copies three shared message strings from the config
 * into static fields, which the command classes read as Core.permission and Core.offline. onEnable
 * then binds each command name to its executor, registers the player listener and writes
 * config.yml. Every executor except Message and Reply gets this plugin instance, so it can read
 * more message keys from the same config when a command runs.
 */
package com.garvotro.core;

import com.garvotro.core.commands.Fly;
import com.garvotro.core.commands.Invsee;
import com.garvotro.core.commands.Staffchat;
import com.garvotro.core.commands.gamemode.GMA;
import com.garvotro.core.commands.gamemode.GMC;
import com.garvotro.core.commands.gamemode.GMS;
import com.garvotro.core.commands.gamemode.Gamemode;
import com.garvotro.core.commands.heal.Feed;
import com.garvotro.core.commands.heal.Heal;
import com.garvotro.core.commands.message.Message;
import com.garvotro.core.commands.message.Reply;
import com.garvotro.core.commands.request.Helpop;
import com.garvotro.core.commands.request.Report;
import com.garvotro.core.commands.teleport.TPHere;
import com.garvotro.core.commands.teleport.Teleport;
import com.garvotro.core.util.PlayerListener;

import java.io.File;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin{

	/**
	 * Static so command classes can read it without a plugin reference; it is assigned only in the
	 * constructor and is not re-read anywhere in these files.
	 */
	public static String permission;
	public static String prefix;
	public static String offline;
	/**
	 * Resolved against the plugin data folder when the instance is built; onEnable checks whether
	 * it exists to choose between writing the bundled defaults and saving.
	 */
	File file = new File (getDataFolder(),"config.yml");

	public Core() {
		permission = getConfig().getString("PermissionMessage");
		prefix = getConfig().getString("Prefix");
		offline = getConfig().getString("Offline");
	}
	
    @Override
    public void onEnable() {
        registerCommands();
        registerEvents();
        // Writes the bundled default config when config.yml is missing; otherwise the
        // current in-memory config is saved back over the file.
        if (!file.exists()){
        	getDataFolder().mkdir();
        	saveDefaultConfig();
        }else {
        	saveConfig();
        }
        
        if (!getDataFolder().exists() && file.isDirectory()) {
        	getConfig().options().copyDefaults(true);
        }
    }

    @Override
    public void onDisable() {
    	
    }

    /**
     * The listener receives this plugin instance, and the plugin is passed as its owner when it is
     * registered with the server's plugin manager.
     */
    private void registerEvents() {
         PluginManager pm = getServer().getPluginManager();
         pm.registerEvents(new PlayerListener(this), this);
    }
    
    /**
     * Each name must be declared in plugin.yml, because getCommand returns null for an unknown
     * name and the setExecutor call would then throw a NullPointerException. Message and Reply are
     * built without the plugin reference.
     */
    private void registerCommands(){
        getCommand("gamemode").setExecutor(new Gamemode(this));
        getCommand("gmc").setExecutor(new GMC(this));
        getCommand("gms").setExecutor(new GMS(this));
        getCommand("gma").setExecutor(new GMA(this));
        getCommand("teleport").setExecutor(new Teleport(this));
        getCommand("fly").setExecutor(new Fly(this));
        getCommand("tphere").setExecutor(new TPHere(this));
        getCommand("helpop").setExecutor(new Helpop(this));
        getCommand("report").setExecutor(new Report(this));
        getCommand("heal").setExecutor(new Heal(this));
        getCommand("feed").setExecutor(new Feed(this));
        getCommand("invsee").setExecutor(new Invsee(this));
        getCommand("staffchat").setExecutor(new Staffchat(this));
        getCommand("message").setExecutor(new Message());
        getCommand("reply").setExecutor(new Reply());

    } 
}
