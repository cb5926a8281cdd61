package se.VelriNia.SocialLinks;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. It registers permissions and the menu listener, and answers every link
 * command.
 */
public final class Main extends JavaPlugin {

	public static Main plugin;
	public static GUI gui = new GUI();
	/**
	 * Field initializers run in the order they appear, at construction, before onEnable. The link
	 * fields read the config from that moment; con, lC, prefix and noPermMsg are read anew in each
	 * onEnable, so a reload reaches them.
	 */
	public FileConfiguration con;

	public void onEnable() {
		loadConfig();
		con = this.getConfig();
		lC = ChatColor.translateAlternateColorCodes('&', con
				.getString("SocialLinks.Link-Color"));
		prefix = ChatColor.translateAlternateColorCodes('&', con
				.getString("SocialLinks.Prefix"));
		noPermMsg = prefix + ChatColor.RESET
				+ " "
				+ ChatColor.translateAlternateColorCodes('&', con
						.getString("SocialLinks.NoPermMsg"));
		regPermissions();
		// The menu listener is registered only after the config is loaded and the permissions are
		// added.
		pm.registerEvents(gui, this);
	}

	// used in sending messages
	public String lC;
	public String prefix;
	public String noPermMsg;

	// pm, aka. PluginManager
	public PluginManager pm = this.getServer().getPluginManager();
	public PluginDescriptionFile pdf = this.getDescription();

	public void onDisable() {

		// saves config
		saveConfig();
	}

	/**
	 * A second addPermission with the same name throws in Bukkit, so enabling again after a
	 * reload adds nothing.
	 */
	public void regPermissions() {
		if (pm.getPermission(new Permissions().Reload.getName()) != null)
			return;
		pm.addPermission(new Permissions().Website);
		pm.addPermission(new Permissions().Instagram);
		pm.addPermission(new Permissions().FaceBook);
		pm.addPermission(new Permissions().Twitter);
		pm.addPermission(new Permissions().Twitch);
		pm.addPermission(new Permissions().YouTube);
		pm.addPermission(new Permissions().Reload);
	}

	// Link variables, read from the config when the plugin is created.
	public String website = this.getConfig().getString("Links.website");
	/**
	 * These copies are read once at construction. send() reads the config again, so reloads reach
	 * players through send() and not through these fields.
	 */
	public String instagram = this.getConfig().getString("Links.instagram");
	public String facebook = this.getConfig().getString("Links.facebook");
	public String twitter = this.getConfig().getString("Links.twitter");
	public String twitch = this.getConfig().getString("Links.twitch");
	public String youtube = this.getConfig().getString("Links.youtube");

	/**
	 * copyDefaults adds any key that is missing from the saved file but present in the bundled
	 * config. Saving then writes those keys to disk.
	 */
	public void loadConfig() {
		// just to make sure we got every link in the config file
		this.getConfig().options().copyDefaults(true);

		this.saveDefaultConfig();
		this.saveConfig();
	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		// Only players use these commands; the console and command blocks get nothing.
		if (!(sender instanceof Player))
			return true;
		Player p = (Player) sender;

		// sl, shorthand for sociallinks, fb for facebook, tw for twitter, and
		// so on.
		switch (commandLabel.toLowerCase()) {
		case "social":
			if (sender instanceof Player) {
				// All four GUI aliases use the same check: the GUI node, the social.use.* node,
				// the social.* node, or op.
				if (p.hasPermission(new Permissions().GUI)
						|| p.hasPermission(new Permissions().All)
						|| p.hasPermission(new Permissions().Admin) || p.isOp()) {
					gui.openGUI(p);
				} else {
					noPerm(p);
				}
			}
			break;
		case "sl":
			if (sender instanceof Player) {
				if (p.hasPermission(new Permissions().GUI)
						|| p.hasPermission(new Permissions().All)
						|| p.hasPermission(new Permissions().Admin) || p.isOp()) {
					gui.openGUI(p);
				} else {
					noPerm(p);
				}
			}
			break;
		case "sociallinks":
			if (sender instanceof Player) {
				if (p.hasPermission(new Permissions().GUI)
						|| p.hasPermission(new Permissions().All)
						|| p.hasPermission(new Permissions().Admin) || p.isOp()) {
					gui.openGUI(p);
				} else {
					noPerm(p);
				}

			}
			break;

		case "website":
			// Every link alias grants access through its own node, social.use.*, social.* or op.
			// The argument to send() is the key under "Links." in the config.
			if (p.hasPermission(new Permissions().Website)
					|| p.hasPermission(new Permissions().All)
					|| p.hasPermission(new Permissions().Admin) || p.isOp()) {
				send("website", p);
			} else {
				noPerm(p);
			}
			break;
		case "web":
			if (p.hasPermission(new Permissions().Website)
					|| p.hasPermission(new Permissions().All)
					|| p.hasPermission(new Permissions().Admin) || p.isOp()) {
				send("website", p);
			} else {
				noPerm(p);
			}
			break;
		case "facebook":
			if (p.hasPermission(new Permissions().FaceBook)
					|| p.hasPermission(new Permissions().All)
					|| p.hasPermission(new Permissions().Admin) || p.isOp()) {
				send("facebook", p);
			} else {
				noPerm(p);
			}
			break;
		case "fb":
			if (p.hasPermission(new Permissions().FaceBook)
					|| p.hasPermission(new Permissions().All)
					|| p.hasPermission(new Permissions().Admin) || p.isOp()) {
				send("facebook", p);
			} else {
				noPerm(p);
			}
			break;
		case "twitter":
			if (p.hasPermission(new Permissions().Twitter)
					|| p.hasPermission(new Permissions().All)
					|| p.hasPermission(new Permissions().Admin) || p.isOp()) {
				send("twitter", p);
			} else {
				noPerm(p);
			}
			break;
		case "tw":
			if (p.hasPermission(new Permissions().Twitter)
					|| p.hasPermission(new Permissions().All)
					|| p.hasPermission(new Permissions().Admin) || p.isOp()) {
				send("twitter", p);
			} else {
				noPerm(p);
			}
			break;
		case "twitch":
			if (p.hasPermission(new Permissions().Twitch)
					|| p.hasPermission(new Permissions().All)
					|| p.hasPermission(new Permissions().Admin) || p.isOp()) {
				send("twitch", p);
			} else {
				noPerm(p);
			}
			break;
		case "tv":
			if (p.hasPermission(new Permissions().Twitch)
					|| p.hasPermission(new Permissions().All)
					|| p.hasPermission(new Permissions().Admin) || p.isOp()) {
				send("twitch", p);
			} else {
				noPerm(p);
			}
			break;
		case "youtube":
			if (p.hasPermission(new Permissions().YouTube)
					|| p.hasPermission(new Permissions().All)
					|| p.hasPermission(new Permissions().Admin) || p.isOp()) {
				send("youtube", p);
			} else {
				noPerm(p);
			}
			break;
		case "yt":
			if (p.hasPermission(new Permissions().YouTube)
					|| p.hasPermission(new Permissions().All)
					|| p.hasPermission(new Permissions().Admin) || p.isOp()) {
				send("youtube", p);
			} else {
				noPerm(p);
			}
			break;
		case "instagram":
			if (p.hasPermission(new Permissions().Instagram)
					|| p.hasPermission(new Permissions().All)
					|| p.hasPermission(new Permissions().Admin) || p.isOp()) {
				send("instagram", p);
			} else {
				noPerm(p);
			}
			break;
		case "insta":
			if (p.hasPermission(new Permissions().Instagram)
					|| p.hasPermission(new Permissions().All)
					|| p.hasPermission(new Permissions().Admin) || p.isOp()) {
				send("instagram", p);
			} else {
				noPerm(p);
			}
			break;
		case "slreload":
			// Reloading needs social.reload, social.* or op. social.use.* alone is not enough.
			if (p.hasPermission(new Permissions().Reload)
					|| p.hasPermission(new Permissions().Admin) || p.isOp()) {

				// reloads the config, then disables and re-enables this
				// plugin
				this.reloadConfig();
				// Disabling and then enabling calls onDisable, which saves the config, and then
				// onEnable again, which reads prefix and the other message fields anew.
				pm.disablePlugin(this);
				pm.enablePlugin(this);

				// tells the online players allowed to reload about the reload
				for (Player player : Bukkit.getOnlinePlayers()) {
					if (player.hasPermission(new Permissions().Reload)
							|| player.hasPermission(new Permissions().Admin)
							|| player.isOp()) {
						player.sendMessage(ChatColor.DARK_GRAY.toString()
								+ ChatColor.BOLD.toString() + "["
								+ ChatColor.AQUA.toString() + ChatColor.BOLD
								+ "SocialLinks"
								+ ChatColor.DARK_GRAY.toString()
								+ ChatColor.BOLD + "]" + ChatColor.GREEN
								+ " SocialLinks v." + pdf.getVersion()
								+ " Reloaded Successfully!");
					}
				}
			} else {
				break;
			}
			break;

		default:
			break;
		}

		// Every label registered in plugin.yml reaches a case, so the command is handled.
		return true;
	}

	// link sender
	public void send(String command, Player p) {
		// The link is looked up on each call, so it reflects the most recently loaded config.
		// Example: send("twitch", p) reads "Links.twitch".
		p.sendMessage(prefix
				+ ChatColor.RESET
				+ " "
				+ lC
				+ getConfig().getString(
						"Links." + command));
	}

	// sends the no permission message
	public void noPerm(Player p) {
		p.sendMessage(noPermMsg);
	}
}
