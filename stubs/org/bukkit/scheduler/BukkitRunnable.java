// Stand-in for the Bukkit API and a Minecraft server, written for GameAPI's build, start and tests; not Bukkit's own code.
package org.bukkit.scheduler;

/**
 * A task handed to the scheduler, which runs and cancels it by its id.
 */
public abstract class BukkitRunnable implements Runnable
{
}
