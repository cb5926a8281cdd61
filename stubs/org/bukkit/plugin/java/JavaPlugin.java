// Stand-in for the Bukkit API: the base of a plug-in, with its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	// As Bukkit's plug-in class loader does, the loading server hands these in before the
	// plug-in's own field initializers run.
	private final Server server = Bukkit.getServer();
	private final PluginDescriptionFile description = server.description;
	private final File configFile = new File(server.dataFolder, "config.yml");
	private FileConfiguration config;
	private boolean enabled;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	/**
	 * Public here; in Bukkit it is protected and called by the plug-in loader.
	 */
	public final void setEnabled(boolean enabled) {
		if (this.enabled == enabled)
			return;
		this.enabled = enabled;
		if (enabled)
			onEnable();
		else
			onDisable();
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public FileConfiguration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	// the data folder's config.yml, with the jar's config.yml as its defaults
	public void reloadConfig() {
		try {
			config = FileConfiguration.load(configFile.exists() ? new FileInputStream(configFile) : null);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		config.setDefaults(FileConfiguration.load(getClass().getClassLoader().getResourceAsStream("config.yml")));
	}

	public void saveConfig() {
		getConfig().save(configFile);
	}

	// writes the jar's config.yml only where there is none
	public void saveDefaultConfig() {
		if (configFile.exists())
			return;
		configFile.getParentFile().mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Files.copy(in, configFile.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
