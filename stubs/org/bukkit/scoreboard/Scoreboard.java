// Stand-in for the Bukkit API and a Minecraft server, written for GameAPI's build, start and tests; not Bukkit's own code.
package org.bukkit.scoreboard;

import java.util.ArrayList;

/**
 * A board of objectives that players can be shown.
 */
public class Scoreboard
{
	private ArrayList<Objective> objectives = new ArrayList<Objective>();

	public Objective registerNewObjective(String name, String criteria)
	{
		Objective objective = new Objective(this);
		objectives.add(objective);
		return objective;
	}

	/**
	 * @return the objective shown in that slot, or null
	 */
	public Objective getObjective(DisplaySlot slot)
	{
		for (Objective objective : objectives)
		{
			if (objective.slot == slot)
			{
				return objective;
			}
		}
		return null;
	}
}
