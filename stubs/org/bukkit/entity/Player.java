// Stand-in for the Bukkit API: an online player of the stand-in server, who sees messages and
// menus as printed lines.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.permissions.Permission;

public class Player implements CommandSender {

	private final Server server;
	private final String name;
	public boolean op;
	// granted nodes, matched by exact name
	public final Set<String> nodes = new HashSet<>();
	public Inventory open;

	public Player(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	/**
	 * Ops get no node here; on Bukkit an op has every node whose default is op.
	 */
	public boolean hasPermission(Permission perm) {
		return nodes.contains(perm.getName());
	}

	public void sendMessage(String message) {
		server.out.println("[" + name + "] " + message);
	}

	public void openInventory(Inventory inv) {
		open = inv;
		StringBuilder s = new StringBuilder(name + " opens menu " + inv.getName() + ":");
		for (int i = 0; i < inv.getSize(); i++)
			if (inv.getItem(i) != null)
				s.append(" " + i + "=" + inv.getItem(i).getItemMeta().getDisplayName());
		server.out.println(s);
	}

	public void closeInventory() {
		if (open != null)
			server.out.println(name + " closes menu");
		open = null;
	}

	// dispatched exactly like a typed command
	public boolean performCommand(String command) {
		return server.dispatch(this, command);
	}
}
