// Stand-in for the Bukkit API and a Minecraft server, written for GameAPI's build, start and tests; not Bukkit's own code.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A connected player.
 */
public class Player
{
	private final String name;
	private Location location;
	private Scoreboard scoreboard;

	public Player(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Prints the kick and disconnects the player, as a quit does.
	 */
	public void kickPlayer(String reason)
	{
		System.out.println(name + " was kicked: " + reason);
		Bukkit.quit(name);
	}

	public void setScoreboard(Scoreboard scoreboard)
	{
		this.scoreboard = scoreboard;
	}

	public Scoreboard getScoreboard()
	{
		return scoreboard;
	}

	public void teleport(Location location)
	{
		this.location = location;
	}

	public Location getLocation()
	{
		return location;
	}
}
