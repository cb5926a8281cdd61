// Stand-in for the Bukkit API: the static entry to the running stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	// owner: Bukkit's InventoryHolder; SocialLinks passes none
	public static Inventory createInventory(Object owner, int size, String title) {
		// The owner is dropped; Bukkit keeps it as the holder.
		return new Inventory(size, title);
	}
}
