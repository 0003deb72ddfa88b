/*
 * On enable, announces the plugin and builds one example minigame with red and cyan as its allowed
 * teams.
 */
package com.miletix.GameAPI.Examples;

import com.miletix.GameAPI.GameType;
import com.miletix.GameAPI.Team.TeamType;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	public void onEnable()
	{
		Bukkit.broadcastMessage("GameAPI enabled in Main");
		ArrayList<TeamType> teams = new ArrayList<TeamType>();
		teams.add(TeamType.RED); teams.add(TeamType.CYAN);
		// The constructor registers the game as a listener, so it receives join and quit events
		// even though no reference is kept here.
		@SuppressWarnings("unused")
		MinigameExample game = new MinigameExample(Bukkit.getWorld("lobby"), Bukkit.getWorld("game1"), 5, GameType.MINIGAME, 20, 2, this, teams);
	
	}
}
