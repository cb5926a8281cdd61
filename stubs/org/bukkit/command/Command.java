// Stand-in for the Bukkit API: a command from plugin.yml; SocialLinks calls none of its members.
package org.bukkit.command;

/**
 * Empty, unlike Bukkit's abstract Command, which has a name, aliases and usage.
 */
public class Command {
}
