// Stand-in for the Bukkit API and a Minecraft server, written for GameAPI's build, start and tests; not Bukkit's own code.
package org.bukkit;

/**
 * A world loaded at the start, found by its name through Bukkit.getWorld.
 */
public class World
{
}
