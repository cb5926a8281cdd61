/*
 * Gives the plugin's permission nodes names. Main creates a new instance for each check and
 * registers seven of them. Each link command also accepts All or Admin, while reload accepts Admin
 * but not All.
 */
package se.VelriNia.SocialLinks;

import org.bukkit.permissions.Permission;

/**
 * Holds the permissions used by the plugin.
 */
public class Permissions {

	public Permission Twitter = new Permission("social.use.twitter");
	public Permission FaceBook = new Permission("social.use.facebook");
	public Permission Website = new Permission("social.use.website");
	public Permission Twitch = new Permission("social.use.twitch");
	public Permission YouTube = new Permission("social.use.youtube");
	public Permission Instagram = new Permission("social.use.instagram");
	public Permission Reload = new Permission("social.reload");
	public Permission GUI = new Permission("social.use.gui");
	public Permission Admin = new Permission("social.*");
	public Permission All = new Permission("social.use.*");

}
