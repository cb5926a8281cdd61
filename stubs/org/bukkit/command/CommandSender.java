// Stand-in for the Bukkit API: whoever sends a command; here, a Player.
package org.bukkit.command;

/**
 * No members, unlike Bukkit, where every sender has sendMessage and permission checks.
 */
public interface CommandSender {
}
