// Stand-in for the Bukkit API and a Minecraft server, written for GameAPI's build, start and tests; not Bukkit's own code.
package org.bukkit.plugin;

/**
 * A plug-in loaded by the server.
 */
public interface Plugin
{
}
