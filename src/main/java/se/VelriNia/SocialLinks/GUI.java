/*
 * Builds a one-row menu titled SocialLinks with six coloured stained glass items and opens it for
 * a player, and handles clicks in that menu by running the link command that matches the clicked
 * item's colour. Main creates a single instance, registers it as a listener in onEnable and calls
 * openGUI from its menu commands. The menu title and the dye colours are the only link between the
 * two methods, so any change to either must be made in both.
 */
package se.VelriNia.SocialLinks;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUI implements Listener {

	// static
	public static Main plugin;

	// GUI the GUI
	public void openGUI(Player player) {
		// The null holder gives a menu tied to no block or entity. onInventoryClick strips colour
		// codes from the title before it compares it, so only the text "SocialLinks" matters
		// there.
		Inventory inv = Bukkit.createInventory(null, 9,
				ChatColor.AQUA + "SocialLinks");
		// The third argument is the damage value, which picks the glass colour; onInventoryClick
		// reads the same byte back to choose a command.
		ItemStack website = new ItemStack(Material.STAINED_GLASS, 1,
				DyeColor.WHITE.getData());
		ItemStack facebook = new ItemStack(Material.STAINED_GLASS, 1,
				DyeColor.BLUE.getData());
		ItemStack twitter = new ItemStack(Material.STAINED_GLASS, 1,
				DyeColor.CYAN.getData());
		ItemStack twitch = new ItemStack(Material.STAINED_GLASS, 1,
				DyeColor.PURPLE.getData());
		ItemStack youtube = new ItemStack(Material.STAINED_GLASS, 1,
				DyeColor.RED.getData());
		ItemStack instagram = new ItemStack(Material.STAINED_GLASS, 1,
				DyeColor.GREEN.getData());

		// The meta is a copy, so a display name only shows once setItemMeta writes it back; this
		// meta also makes hasItemMeta true, which the click handler requires.
		ItemMeta w = website.getItemMeta();
		ItemMeta fb = facebook.getItemMeta();
		ItemMeta t = twitter.getItemMeta();
		ItemMeta tv = twitch.getItemMeta();
		ItemMeta i = instagram.getItemMeta();
		ItemMeta y = youtube.getItemMeta();
		w.setDisplayName(ChatColor.WHITE + "Website");
		website.setItemMeta(w);
		fb.setDisplayName(ChatColor.BLUE + "Facebook");
		facebook.setItemMeta(fb);
		t.setDisplayName(ChatColor.AQUA + "Twitter");
		twitter.setItemMeta(t);
		tv.setDisplayName(ChatColor.DARK_PURPLE + "Twitch");
		twitch.setItemMeta(tv);
		y.setDisplayName(ChatColor.RED + "YouTube");
		youtube.setItemMeta(y);
		i.setDisplayName(ChatColor.GREEN + "Instagram");
		instagram.setItemMeta(i);

		// Slots 0, 4 and 8 stay empty, and a click on any of them closes the menu.
		inv.setItem(1, website);
		inv.setItem(2, facebook);
		inv.setItem(3, twitter);
		inv.setItem(5, twitch);
		inv.setItem(6, youtube);
		inv.setItem(7, instagram);

		player.openInventory(inv);

	}

	// ignores physical actions and empty hands; does nothing else
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent ev) {
		Action action = ev.getAction();
		ItemStack is = ev.getItem();
		if (action == Action.PHYSICAL)
			return;
		if (is == null || is.getType() == Material.AIR)
			return;
	}

	// runs the matching link command when an item in the GUI is clicked
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {

		// Any inventory with this name, in any letter case, is treated as the menu.
		String inventoryname = ChatColor.stripColor(event.getInventory()
				.getName());

		if (!inventoryname.equalsIgnoreCase("SocialLinks"))
			return;

		// The cast assumes the clicker is a player.
		Player player = (Player) event.getWhoClicked();

		// Cancelling before any other check keeps every item in place, even on the paths that
		// return early.
		event.setCancelled(true);

		if (event.getCurrentItem() == null
				|| event.getCurrentItem().getType() == Material.AIR
				|| !event.getCurrentItem().hasItemMeta()) {
			player.closeInventory();
			return;
		}

		if (event.getCurrentItem().getType() == Material.STAINED_GLASS) {
			// For example, a click on slot 2 reads the BLUE byte and runs facebook.
			byte color = event.getCurrentItem().getData().getData();

			// A pane with any other colour than those given in openGUI leaves the menu open and
			// runs nothing.
			if (color == DyeColor.WHITE.getData()) {
				player.closeInventory();
				// The command runs as if the player had typed it, so its handler's permission
				// checks still apply.
				player.performCommand("website");
			} else if (color == DyeColor.BLUE.getData()) {
				player.closeInventory();
				player.performCommand("facebook");
			} else if (color == DyeColor.CYAN.getData()) {
				player.closeInventory();
				player.performCommand("twitter");
			} else if (color == DyeColor.PURPLE.getData()) {
				player.closeInventory();
				player.performCommand("twitch");
			} else if (color == DyeColor.RED.getData()) {
				player.closeInventory();
				player.performCommand("youtube");
			} else if (color == DyeColor.GREEN.getData()) {
				player.closeInventory();
				player.performCommand("instagram");
			}
		}

	}

}
