// Stand-in for the Bukkit API and a Minecraft server, written for GameAPI's build, start and tests; not Bukkit's own code.
package org.bukkit.event;

/**
 * A class whose @EventHandler methods receive events once it is registered.
 */
public interface Listener
{
}
