// Stand-in for the Bukkit API and a Minecraft server, written for GameAPI's build, start and tests; not Bukkit's own code.
package org.bukkit.scheduler;

/**
 * A task. Only one scheduled through its own methods, which this stand-in does not hold, has an
 * id to cancel; one handed to the scheduler has none.
 */
public abstract class BukkitRunnable implements Runnable
{
	public void cancel()
	{
		throw new IllegalStateException("Not scheduled yet");
	}
}
