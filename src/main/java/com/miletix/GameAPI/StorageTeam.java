/*
 * Holds per-team player counts indexed by TeamType.getNum(), as built by Team.getCurrentStatus.
 */
package com.miletix.GameAPI;

public class StorageTeam 
{							   //red//orange//yellow//green//blue//cyan//purple//grey//black//white//spec//None
	private int[] amount;
	 
	public StorageTeam(int[] amount)
	{
		this.amount = amount;
	}
	
	public int[] each()
	{
		return this.amount;
	}
}
