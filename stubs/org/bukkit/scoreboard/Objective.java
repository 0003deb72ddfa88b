// Stand-in for the Bukkit API and a Minecraft server, written for GameAPI's build, start and tests; not Bukkit's own code.
package org.bukkit.scoreboard;

/**
 * An objective on a scoreboard, shown in a slot under its display name.
 */
public class Objective
{
	private final Scoreboard scoreboard;
	DisplaySlot slot;
	private String displayName;

	Objective(Scoreboard scoreboard)
	{
		this.scoreboard = scoreboard;
	}

	public void setDisplaySlot(DisplaySlot slot)
	{
		this.slot = slot;
	}

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public Scoreboard getScoreboard()
	{
		return scoreboard;
	}
}
