// Stand-in for the Bukkit API: the stand-in server fires none, as no job needs it.
package org.bukkit.event.player;

import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public abstract class PlayerInteractEvent {

	public abstract Action getAction();

	public abstract ItemStack getItem();
}
