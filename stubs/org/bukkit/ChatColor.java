// Stand-in for the Bukkit API and a Minecraft server, written for GameAPI's build, start and tests; not Bukkit's own code.
package org.bukkit;

/**
 * Chat colours; each prints as the section sign and its code.
 */
public enum ChatColor
{
	GOLD('6'), RED('c'), GRAY('7'), GREEN('a');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	public String toString()
	{
		return "\u00A7" + code;
	}
}
