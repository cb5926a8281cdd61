// Stand-in for a Bukkit server: loads one plug-in from a jar or classes folder, then reads input
// lines (op NAME, perm NAME NODE, NAME /LABEL ARGS, NAME click SLOT) until their end.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	public final PrintStream out;
	// for JavaPlugin's constructor
	public PluginDescriptionFile description;
	public File dataFolder;
	private final PluginManager pm = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private JavaPlugin plugin;

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;)
			server.type(line);
		server.stop();
	}

	// the data folder is <path's folder>/<plugin name>, as in a plugins folder
	public void load(File path) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { path.toURI().toURL() },
				Server.class.getClassLoader());
		description = new PluginDescriptionFile(loader.findResource("plugin.yml").openStream());
		dataFolder = new File(path.getAbsoluteFile().getParentFile(), description.getName());
		// A main class that is not a JavaPlugin throws ClassCastException here, whereas Bukkit
		// rejects the plug-in with InvalidPluginException.
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		pm.enablePlugin(plugin);
	}

	public void stop() {
		pm.disablePlugin(plugin);
	}

	public PluginManager getPluginManager() {
		return pm;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, n -> new Player(this, n));
	}

	public void type(String line) {
		String[] w = line.trim().split("\\s+");
		if (w[0].equals("op"))
			player(w[1]).op = true;
		else if (w[0].equals("perm"))
			player(w[1]).nodes.add(w[2]);
		else if (w.length > 1 && w[1].startsWith("/"))
			dispatch(player(w[0]), line.substring(line.indexOf('/') + 1));
		else if (w.length > 2 && w[1].equals("click"))
			click(player(w[0]), Integer.parseInt(w[2]));
	}

	// a command line without its slash, typed or from performCommand
	@SuppressWarnings("unchecked")
	public boolean dispatch(Player p, String line) {
		String[] words = line.trim().split("\\s+");
		String label = words[0].toLowerCase();
		for (Map.Entry<String, Map<String, Object>> c : description.getCommands().entrySet()) {
			Map<String, Object> props = c.getValue();
			// plugin.yml permission keys are ignored here, whereas Bukkit tests a command's
			// permission before calling onCommand.
			if (!label.equals(c.getKey()) && !((List<String>) props.getOrDefault("aliases", Collections.emptyList())).contains(label))
				continue;
			// false asks for the command's usage, as on a Bukkit server
			if (!plugin.onCommand(p, new Command(), label, Arrays.copyOfRange(words, 1, words.length)))
				p.sendMessage(((String) props.getOrDefault("usage", "/" + c.getKey())).replace("<command>", label));
			return true;
		}
		p.sendMessage("Unknown command.");
		return false;
	}

	// an uncancelled click picks the item up
	private void click(Player p, int slot) {
		if (p.open == null) {
			out.println(p.getName() + " has no menu open.");
			return;
		}
		InventoryClickEvent event = new InventoryClickEvent(p, p.open, slot);
		pm.callEvent(event);
		if (!event.isCancelled() && event.getCurrentItem() != null) {
			out.println(p.getName() + " picks up " + event.getCurrentItem().getItemMeta().getDisplayName());
			event.getInventory().setItem(slot, null);
		}
	}
}
