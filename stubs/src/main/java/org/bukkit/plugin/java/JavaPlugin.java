// Stand-in for the Bukkit API: the base of a plug-in. The stand-in server makes it while it loads
// the plug-in, so the constructor already knows the server, the data folder and the config.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private final Server server = Bukkit.getServer();
	private final File dataFolder = server.getPluginDataFolder();
	private FileConfiguration config;

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	private File configFile() {
		return new File(dataFolder, "config.yml");
	}

	private InputStream bundledConfig() {
		return getClass().getClassLoader().getResourceAsStream("config.yml");
	}

	/**
	 * plugins/NAME/config.yml when it is there, else the config.yml inside the plug-in.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			try (InputStream bundled = bundledConfig();
					InputStream file = configFile().exists() ? new FileInputStream(configFile()) : null) {
				config = new FileConfiguration(file, bundled);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	/**
	 * Copies the bundled config.yml into the data folder, unless one is there.
	 */
	public void saveDefaultConfig() {
		if (!configFile().exists()) {
			dataFolder.mkdirs();
			try (InputStream bundled = bundledConfig()) {
				Files.copy(bundled, configFile().toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	/**
	 * Writes the current values back to the data folder's config.yml.
	 */
	public void saveConfig() {
		// A failed write throws here, unlike Bukkit, which logs the error and returns.
		try {
			getConfig().save(configFile());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
