// Stand-in for the Bukkit API and a Minecraft server, written for GameAPI's build, start and tests; not Bukkit's own code.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * An event about a player, with the message that the server prints after it; null prints nothing.
 */
public abstract class PlayerEvent
{
	private final Player player;
	String message;

	PlayerEvent(Player player, String message)
	{
		this.player = player;
		this.message = message;
	}

	public Player getPlayer()
	{
		return player;
	}

	public String getMessage()
	{
		return message;
	}
}
