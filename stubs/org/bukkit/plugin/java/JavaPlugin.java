// Stand-in for the Bukkit API and a Minecraft server, written for GameAPI's build, start and tests; not Bukkit's own code.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

/**
 * Base of a plug-in's main class, named by plugin.yml; the server creates it and calls onEnable.
 */
public abstract class JavaPlugin implements Plugin
{
	public void onEnable()
	{
	}
}
