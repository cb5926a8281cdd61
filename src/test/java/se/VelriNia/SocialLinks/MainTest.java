/*
 * Runs the SocialLinks plug-in end to end. Each test makes a new folder under target, links the
 * compiled classes into it and loads them into a Server whose output goes to an in-memory buffer.
 * The test then types input lines and compares the printed text exactly. Call start before type,
 * because it creates the server; read needs config.yml, which start writes unless the test wrote
 * one first.
 */
package se.VelriNia.SocialLinks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Players type lines to the stand-in server, which loads the plug-in as a server does.
class MainTest {

	/**
	 * The default Prefix '&8[&bSocialLinks&8]' with each & code turned into a section sign, then a
	 * reset code and a space; link and refusal messages start with it.
	 */
	static final String PREFIX = "§8[§bSocialLinks§8]§r ";
	static final String NO_PERM = "§cYou do not have permission to do that.";
	static final String RELOADED = "§8§l[§b§lSocialLinks§8§l]§a SocialLinks v.1.0 Reloaded Successfully!";
	/**
	 * What openInventory prints after the name: the title, then slot=display name for each filled
	 * slot, so slot 4 is empty; println adds the newline.
	 */
	static final String MENU = " opens menu §bSocialLinks: 1=§fWebsite 2=§9Facebook 3=§bTwitter 5=§5Twitch 6=§cYouTube 7=§aInstagram\n";
	// name, alias, menu slot, link
	static final String[][] LINKS = { { "website", "web", "1", "https://example.com" },
			{ "facebook", "fb", "2", "https://facebook.com/example" },
			{ "twitter", "tw", "3", "https://twitter.com/example" },
			{ "twitch", "tv", "5", "https://twitch.tv/example" },
			{ "youtube", "yt", "6", "https://youtube.com/example" },
			{ "instagram", "insta", "7", "https://instagram.com/example" } };

	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * The data folder is the classes link's parent plus the plugin.yml name, so dir/classes gives
	 * dir/SocialLinks, which config assumes.
	 */
	Path dir, config;
	Server server;

	// the data folder is beside the link to the classes that the server loads
	@BeforeEach
	void folders() throws Exception {
		// createTempDirectory fails unless target already exists, so the tests must run from the
		// project folder after compiling.
		dir = Files.createTempDirectory(Paths.get("target"), "server");
		config = dir.resolve("SocialLinks/config.yml");
	}

	String read() throws Exception {
		return new String(Files.readAllBytes(config), "UTF-8");
	}

	void start() throws Exception {
		// UTF-8 here and in type keeps section signs intact; the constructor also stores this
		// server in Bukkit, where JavaPlugin's fields read it when load instantiates the plug-in.
		server = new Server(new PrintStream(out, true, "UTF-8"));
		server.load(Files.createSymbolicLink(dir.resolve("classes"), Paths.get("target/classes").toAbsolutePath()).toFile());
	}

	// all that the lines print
	String type(String... lines) throws Exception {
		// Without the reset the result would include earlier output; with nothing printed it is
		// the empty string.
		out.reset();
		for (String line : lines)
			server.type(line);
		return out.toString("UTF-8");
	}

	static String said(String name, String message) {
		return "[" + name + "] " + message + "\n";
	}

	/**
	 * Deleting the file before stop shows that stopping writes config.yml again.
	 */
	@Test
	void startWritesTheDefaultConfigAndStopSavesIt() throws Exception {
		start();
		assertTrue(read().contains("NoPermMsg: '&cYou do not have permission to do that.'"));
		assertTrue(read().contains("instagram: https://instagram.com/example"));
		Files.delete(config);
		server.stop();
		assertTrue(read().contains("twitch: https://twitch.tv/example"));
	}

	@Test
	void startAddsMissingKeysAndKeepsTheOwnValues() throws Exception {
		Files.createDirectories(config.getParent());
		// A file holding only Links.youtube: start must keep that value, fill in Prefix from the
		// bundled defaults, and make /yt print this link.
		Files.write(config, "Links:\n  youtube: https://youtube.com/ours\n".getBytes("UTF-8"));
		start();
		assertTrue(read().contains("youtube: https://youtube.com/ours"));
		assertTrue(read().contains("Prefix: '&8[&bSocialLinks&8]'"));
		assertEquals(said("alex", PREFIX + "§9https://youtube.com/ours"), type("op alex", "alex /yt"));
	}

	// and no usage line after any
	@Test
	void linkCommands() throws Exception {
		start();
		type("op alex");
		for (String[] link : LINKS) {
			assertEquals(said("alex", PREFIX + "§9" + link[3]), type("alex /" + link[0]));
			assertEquals(said("alex", PREFIX + "§9" + link[3]), type("alex /" + link[1]));
		}
	}

	@Test
	void menu() throws Exception {
		start();
		type("op alex");
		for (String label : new String[] { "social", "sl", "sociallinks" })
			assertEquals("alex" + MENU, type("alex /" + label));
	}

	// cancelled: nobody picks a pane up
	@Test
	void menuClicks() throws Exception {
		start();
		type("op alex");
		for (String[] link : LINKS)
			assertEquals("alex" + MENU + "alex closes menu\n" + said("alex", PREFIX + "§9" + link[3]),
					type("alex /sl", "alex click " + link[2]));
		// Slot 4 holds no item, so the click only closes the menu.
		assertEquals("alex" + MENU + "alex closes menu\n", type("alex /sl", "alex click 4"));
	}

	@Test
	void permissionRules() throws Exception {
		start();
		// Player.hasPermission matches exact names, so social.use.* and social.* pass only because
		// the plug-in checks those nodes itself; other's twitter node and none's empty set both
		// fail.
		type("op boss", "perm own social.use.facebook", "perm all social.use.*", "perm admin social.*",
				"perm other social.use.twitter", "perm gui social.use.gui");
		for (String name : new String[] { "boss", "own", "all", "admin" })
			assertEquals(said(name, PREFIX + "§9https://facebook.com/example"), type(name + " /fb"));
		for (String name : new String[] { "other", "none" })
			assertEquals(said(name, PREFIX + NO_PERM) + said(name, PREFIX + NO_PERM), type(name + " /fb", name + " /sl"));
		assertEquals("all" + MENU, type("all /sl"));
		// a pane runs its command as the player, so that command's node applies
		assertEquals("gui" + MENU + "gui closes menu\n" + said("gui", PREFIX + NO_PERM), type("gui /sl", "gui click 2"));
	}

	/**
	 * The final check builds Main outside load, which works only because start left Bukkit's
	 * server, description and data folder set.
	 */
	@Test
	void reloadAppliesTheChangedConfig() throws Exception {
		start();
		type("op alex", "perm rel social.reload", "perm user social.use.*");
		Files.write(config, read().replace("&8[&bSocialLinks&8]", "&6[Links]").replace("youtube.com/example", "youtube.com/new").getBytes("UTF-8"));
		for (int i = 0; i < 2; i++) {
			// Players keep the order their names first appeared, so alex's line prints before
			// rel's; user and bob hold neither op nor social.reload.
			assertEquals(said("alex", RELOADED) + said("rel", RELOADED), type("alex /slreload"));
			// A sender without the node gets no output at all, not even a refusal or usage line.
			assertEquals("", type("user /slreload"));
			// bob is created by this line with no nodes, and his refusal carries the new prefix.
			assertEquals(said("alex", "§6[Links]§r §9https://youtube.com/new") + said("bob", "§6[Links]§r " + NO_PERM),
					type("alex /yt", "bob /yt"));
			assertEquals("alex" + MENU + "alex closes menu\n" + said("alex", "§6[Links]§r §9https://twitch.tv/example"),
					type("alex /sl", "alex click 5"));
		}
		// the console is no player: its command does nothing
		assertTrue(new Main().onCommand(new CommandSender() {}, null, "slreload", new String[0]));
	}
}
