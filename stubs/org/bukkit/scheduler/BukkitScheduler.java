// Stand-in for the Bukkit API and a Minecraft server, written for GameAPI's build, start and tests; not Bukkit's own code.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.bukkit.plugin.Plugin;

/**
 * Runs repeating tasks as server ticks pass.
 */
public class BukkitScheduler
{
	private static class Task
	{
		Runnable runnable;
		long wait;
		long period;
	}

	private LinkedHashMap<Integer, Task> tasks = new LinkedHashMap<Integer, Task>();
	private int nextId = 1;

	/**
	 * Runs the task delay ticks later (0: on the next tick), then every period ticks.
	 * @return the task's id
	 */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period)
	{
		Task task = new Task();
		task.runnable = runnable;
		task.wait = Math.max(delay, 1);
		task.period = period;
		int id = nextId++;
		tasks.put(id, task);
		return id;
	}

	public void cancelTask(int id)
	{
		tasks.remove(id);
	}

	/**
	 * One tick passes: each task still scheduled counts it and runs when due.
	 */
	public void tick()
	{
		for (Integer id : new ArrayList<Integer>(tasks.keySet()))
		{
			Task task = tasks.get(id);
			if (task != null && --task.wait <= 0)
			{
				task.wait = task.period;
				task.runnable.run();
			}
		}
	}
}
