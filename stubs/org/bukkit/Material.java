// Stand-in for the Bukkit API: the materials SocialLinks uses.
package org.bukkit;

public enum Material {
	AIR, STAINED_GLASS
}
