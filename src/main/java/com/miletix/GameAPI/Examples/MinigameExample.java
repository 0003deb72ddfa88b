/*
 * Example Game subclass that writes colored join and leave lines showing the online count over
 * max, kicks players once the game is full, and announces when the countdown starts or stops. Its
 * team, setting and startGame hooks are left empty. Countdown steps may broadcast a tip prefix.
 */
package com.miletix.GameAPI.Examples;

import com.miletix.GameAPI.Game;
import com.miletix.GameAPI.GameType;
import com.miletix.GameAPI.LeaveCause;
import com.miletix.GameAPI.Team.TeamType;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

@SuppressWarnings("deprecation")
public class MinigameExample extends Game
{
	public MinigameExample(World lobby, World nextWorld, int maxPlayers,
			GameType type, long StartingMaxTime, int needed, Plugin main, ArrayList<TeamType> tms)
	{
		super(lobby, nextWorld, maxPlayers, type, StartingMaxTime, needed, main, tms);
	}

	/**
	 * Reached once the online count passes the max, so the joining player is kicked with a red
	 * message.
	 */
	public void maxPlayersReachedWith(PlayerJoinEvent event)
	{
		event.getPlayer().kickPlayer(ChatColor.RED + "Game has too many players. Try again soon!");
	}
	  
	/**
	 * The count shown is the same online count Game compared against needed and max to choose this
	 * hook.
	 */
	public void startCountDown(PlayerJoinEvent event)
	{
		event.setJoinMessage(ChatColor.GOLD + ">>" + " " + ChatColor.RED + event.getPlayer().getName() + " " + ChatColor.GRAY + "has joined the game! " + ChatColor.GREEN + "(" + Bukkit.getOnlinePlayers().size() + "/" + getMax() + ")");

		Bukkit.broadcastMessage(ChatColor.GOLD + ">>" + " " + ChatColor.RED + "Countdown has started!");
	}
	  
	public void LessThanRequiredReachedWith(PlayerJoinEvent event)
	{
		event.setJoinMessage(ChatColor.GOLD + ">>" + " " + ChatColor.RED + event.getPlayer().getName() + " " + ChatColor.GRAY + "has joined the game! " + ChatColor.GREEN + "(" + Bukkit.getOnlinePlayers().size() + "/" + getMax() + ")");
	}
	  
	public void playerJoinedCorrectly(PlayerJoinEvent event)
	{
		event.setJoinMessage(ChatColor.GOLD + ">>" + " " + ChatColor.RED + event.getPlayer().getName() + " " + ChatColor.GRAY + "has joined the game! " + ChatColor.GREEN + "(" + Bukkit.getOnlinePlayers().size() + "/" + getMax() + ")");
	}
	
	/**
	 * Called by Game's countdown task on the step that brings the count to zero.
	 */
	public void startGame()
	{
	}
	
	public void nextWorldChanged() 
	{
		
	}
	
	public void lobbyChanged() 
	{
		
	}
	
	public void maxPlayerChanged() 
	{
		
	}
	
	public void typeOfGameChanged()
	{
		
	}
	
	public void neededPlayersChanged()
	{
		
	}
	
	public void gameTeamsChanged()
	{
		
	}

	public void MaxTimeStartingChanged()
	{
		
	}

	public void joinedTeam(Player player, TeamType t)
	{
		
	}

	public void leftTeam(Player player, TeamType oldteam)
	{
		
	}
	

	public void playerLeft(LeaveCause cause)
	{
		// Subtracts one so the shown count leaves out the player who is quitting.
		cause.pqe.setQuitMessage(ChatColor.GOLD + ">>" + " " + ChatColor.RED + cause.pqe.getPlayer().getName() + " " + ChatColor.GRAY + "has left the game! " + ChatColor.GREEN + "(" + (Bukkit.getOnlinePlayers().size() - 1) + "/" + getMax() + ")");
	}
	
	/**
	 * Game calls this before playerLeft, so this quit message is then replaced by playerLeft's
	 * identical one.
	 */
	public void countdownStopped(LeaveCause cause)
	{
		cause.pqe.setQuitMessage(ChatColor.GOLD + ">>" + " " + ChatColor.RED + cause.pqe.getPlayer().getName() + " " + ChatColor.GRAY + "has left the game! " + ChatColor.GREEN + "(" + (Bukkit.getOnlinePlayers().size() - 1) + "/" + getMax() + ")");
		Bukkit.broadcastMessage(ChatColor.GOLD + ">>" + " " + ChatColor.RED + "Countdown has stopped.");
	}

	public void countdownTimerChanged(int time)
	{
		// Branches are tried in order and compare the step with the max player count, not the
		// countdown length. With max 5, step 5 rolls for a tip, and step 1 takes the third branch
		// even though max/3 is also 1.
		if (time == this.getMax()) {
			 if(this.getMax() == getMax())
			 {
				 Random r = new Random();
				 // nextInt(3) + 1 gives 1 to 3, so the tip line is broadcast about one time in
				 // three.
				 int i = r.nextInt(3) + 1;

				 if (i == 1) 
				 {
					 Bukkit.broadcastMessage(ChatColor.GOLD + ">> " + ChatColor.GRAY + "Tip: " + ChatColor.GREEN);
				 } 
			 }
		} else if (time == (this.getMax() / 2)) {
			if ((this.getMax() / 2) == (this.getMax() / 2)) 
			{
				Random r = new Random();
				@SuppressWarnings("unused")
				int i = r.nextInt(3) + 1;
			}
		} else if (time == 1) {
			if ((this.getMax() / 3) == (this.getMax() / 3)) 
			{
			}
		} else if (time == (this.getMax() / 3) && (this.getMax() / 3) == (this.getMax() / 3)) {
			Random r = new Random();
			@SuppressWarnings("unused")
			int i = r.nextInt(3) + 1;
		}
	}
}
