// Stand-in for a Minecraft server: loads one plug-in through its plugin.yml, keeps the online
// players, runs their commands and passes join, quit and chat events to the plug-in's listeners.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final File root;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			print("[console] " + message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};
	private File pluginDataFolder;
	private JavaPlugin plugin;

	/**
	 * A server whose plugins folder is under root, printing what it sends to out.
	 */
	public Server(File root, PrintStream out) {
		this.root = root;
		this.out = out;
		Bukkit.setServer(this);
	}

	/**
	 * Reads plugin.yml from the jar (or classes folder), declares its commands, constructs its main
	 * class and enables it.
	 */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(File jar) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		if (declared != null) {
			declared.forEach((name, details) -> commands.put(name.toLowerCase(),
					new PluginCommand(details == null ? null : (String) details.get("usage"))));
		}
		pluginDataFolder = new File(new File(root, "plugins"), description.get("name").toString());
		plugin = (JavaPlugin) Class.forName(description.get("main").toString(), true, loader)
				.getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	public void disable() {
		plugin.onDisable();
	}

	public File getPluginDataFolder() {
		return pluginDataFolder;
	}

	/**
	 * The command plugin.yml declares under that name, or null.
	 */
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public Player getPlayer(String name) {
		// Exact name only, ignoring case. Bukkit's getPlayer also matches a name's start.
		return players.get(name.toLowerCase());
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public void print(String line) {
		out.println(line);
	}

	/**
	 * Sends the message to everyone online, and to the console's log.
	 */
	private void broadcast(String message) {
		if (message != null) {
			console.sendMessage(message);
			for (Player player : getOnlinePlayers()) {
				player.sendMessage(message);
			}
		}
	}

	public Player join(String name, String... permissions) {
		Player player = new Player(this, name, Set.of(permissions));
		players.put(name.toLowerCase(), player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
		pluginManager.callEvent(event);
		broadcast(event.getJoinMessage());
		return player;
	}

	public void quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, player.getPlayerListName() + " left the game");
		pluginManager.callEvent(event);
		players.values().remove(player);
		broadcast(event.getQuitMessage());
	}

	public void chat(Player player, String message) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			broadcast("<" + player.getPlayerListName() + "> " + message);
		}
	}

	/**
	 * Runs a line such as "/gamemode c Steve" for the sender.
	 */
	public void dispatch(CommandSender sender, String line) {
		// Drops the first character unchecked. Bukkit's dispatchCommand takes the line without a
		// slash.
		String[] words = line.substring(1).trim().split("\\s+");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
