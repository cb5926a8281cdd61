// Stand-in for the Bukkit API: the kind of a player's interaction; SocialLinks names PHYSICAL.
package org.bukkit.event.block;

public enum Action {
	PHYSICAL
}
