// Stand-in for the Bukkit API and a Minecraft server, written for GameAPI's build, start and tests; not Bukkit's own code.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Fired when a player disconnects, while the player is still online.
 */
public class PlayerQuitEvent extends PlayerEvent
{
	public PlayerQuitEvent(Player player, String quitMessage)
	{
		super(player, quitMessage);
	}

	public void setQuitMessage(String quitMessage)
	{
		this.message = quitMessage;
	}
}
