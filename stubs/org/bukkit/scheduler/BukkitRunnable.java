// Stand-in for the Bukkit API and a Minecraft server, written for GameAPI's build, start and tests; not Bukkit's own code.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;

/**
 * A task that can cancel itself once it is scheduled.
 */
public abstract class BukkitRunnable implements Runnable
{
	int taskId = -1;

	public void cancel()
	{
		Bukkit.getScheduler().cancelTask(taskId);
	}
}
