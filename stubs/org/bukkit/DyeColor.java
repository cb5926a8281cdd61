// Stand-in for the Bukkit API: the dye colours SocialLinks uses, with their wool data values.
package org.bukkit;

public enum DyeColor {
	WHITE(0), CYAN(9), PURPLE(10), BLUE(11), GREEN(13), RED(14);

	private final byte data;

	DyeColor(int data) {
		this.data = (byte) data;
	}

	public byte getData() {
		return data;
	}
}
