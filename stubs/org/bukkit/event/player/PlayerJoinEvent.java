// Stand-in for the Bukkit API and a Minecraft server, written for GameAPI's build, start and tests; not Bukkit's own code.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Fired when a player has connected and is online.
 */
public class PlayerJoinEvent extends PlayerEvent
{
	public PlayerJoinEvent(Player player, String joinMessage)
	{
		super(player, joinMessage);
	}

	public void setJoinMessage(String joinMessage)
	{
		this.message = joinMessage;
	}
}
