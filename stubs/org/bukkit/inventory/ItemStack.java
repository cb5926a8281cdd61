// Stand-in for the Bukkit API: an item with its damage (data) value and meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {

	private final Material type;
	private final short damage;
	private ItemMeta meta;

	public ItemStack(Material type, int amount, short damage) {
		// The amount is ignored; Bukkit keeps it.
		this.type = type;
		this.damage = damage;
	}

	public Material getType() {
		return type;
	}

	public MaterialData getData() {
		return new MaterialData((byte) damage);
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	// a copy, as Bukkit hands back: changes reach the item only through setItemMeta
	public ItemMeta getItemMeta() {
		ItemMeta copy = new ItemMeta();
		if (meta != null)
			copy.setDisplayName(meta.getDisplayName());
		return copy;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}
}
