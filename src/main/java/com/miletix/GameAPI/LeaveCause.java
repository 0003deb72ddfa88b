package com.miletix.GameAPI;

import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Why a player left: either a quit event, or a forced leave with no event.
 */
public class LeaveCause 
{
	//*************PLAYER LEFT BECAUSE OF EVENT***************//
	public PlayerQuitEvent pqe = null;
	//***************PLAYER LEAVE FORCED********************//
	public boolean forced = false;

	public LeaveCause(PlayerQuitEvent reason)
	{
		this.pqe = reason;
	}
	
	/**
	 * The argument is ignored; this constructor always marks the leave as forced and leaves pqe
	 * null.
	 */
	public LeaveCause(boolean yes)
	{
		this.forced = true;
	}
}
