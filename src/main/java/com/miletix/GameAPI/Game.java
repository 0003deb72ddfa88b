/*
 * Abstract base for a lobby minigame whose subclass supplies the hooks this class fires from
 * Bukkit events. The constructor registers the game as a listener and gives it an empty
 * player-to-team map in Team's static table, which the team helpers read and write. Joins are
 * weighed against the server's online count to pick a hook and maybe restart a once-a-second
 * countdown that ends in startGame. Setters store their value, then call a matching changed hook.
 */
package com.miletix.GameAPI;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

import com.miletix.GameAPI.Team.TeamType;

public abstract class Game implements Listener
{
	/**
	 * The list passed in is kept as given, so later changes by the caller show here.
	 */
	private ArrayList<TeamType> allowedteams = new ArrayList<TeamType>();
	private HashMap<Player, Scoreboard> scoreboards = new HashMap<Player, Scoreboard>();
	private World lobby;
	private World nextWorld;
	private int max;
	private GameType type;
	private int needed;
	private long StartingMaxTime;
	private Plugin plugin;
	
	/**
	 * Bukkit task id of the running countdown, -1 when none has been scheduled yet.
	 */
	private int countdownscheduler = -1;
	/**
	 * Value the next countdown step will report; -1 until the first countdown starts.
	 */
	private int currentintcountdown = -1;
	private boolean counting = false;

	public Game(World lobby, World nextWorld, int maxPlayers, GameType type, long StartingMaxTime, int needed, Plugin main, ArrayList<TeamType> tms)
	{
		this.allowedteams = tms;
		this.lobby = lobby;
		this.nextWorld = nextWorld;
		this.max = maxPlayers;
		this.type = type;
		this.needed = needed;
		this.StartingMaxTime = StartingMaxTime;
		this.plugin = main;

		// From here on every join and quit on the server reaches onJoin and onQuit, which count
		// all online players.
		Bukkit.getPluginManager().registerEvents(this, main);

		if(Team.getTeamHashMap().containsKey(this))
		{
			Team.getTeamHashMap().get(this).clear();
		}
		// Starts this game with no players on any team.
		Team.getTeamHashMap().put(this, new HashMap<Player, TeamType>());
	}
	
	/**
	 * Builds a fresh board with a sidebar objective named after the player and titled with name,
	 * then shows and records it. A second call replaces the stored board.
	 */
	public Scoreboard setupScoreboard(String name, Player player)
	{
		Objective kills = Bukkit.getScoreboardManager().getNewScoreboard().registerNewObjective(player.getName(), "dummy");
		kills.setDisplaySlot(DisplaySlot.SIDEBAR);
		kills.setDisplayName(name);

		Scoreboard scoreboard = kills.getScoreboard();
		player.setScoreboard(scoreboard);
		this.scoreboards.put(player, scoreboard);
		return scoreboard;
	}
	
	public Scoreboard getScoreboard(Player p)
	{
		return this.scoreboards.get(p);
	}
	
	
	/**
	 * Called by Team.addPlayerToTeam after the entry is stored, so getTeamOf already returns the
	 * new team.
	 */
	public abstract void joinedTeam(Player player, TeamType team);
	  
	/**
	 * Called by Team.removePlayerFromTeam after the entry is removed, with the team the player
	 * had.
	 */
	public abstract void leftTeam(Player player, TeamType team);
	
	public abstract void maxPlayersReachedWith(PlayerJoinEvent event);

	public abstract void startCountDown(PlayerJoinEvent event);

	public abstract void LessThanRequiredReachedWith(PlayerJoinEvent event);

	public abstract void playerJoinedCorrectly(PlayerJoinEvent event);

	public abstract void playerLeft(LeaveCause cause);
	
	public abstract void countdownStopped(LeaveCause cause);
	
	public abstract void startGame();
	
	public abstract void nextWorldChanged();
	
	public abstract void lobbyChanged();
	
	public abstract void maxPlayerChanged();
	
	public abstract void typeOfGameChanged();
	
	public abstract void neededPlayersChanged();

	public abstract void gameTeamsChanged();

	public abstract void MaxTimeStartingChanged();
	
	public abstract void countdownTimerChanged(int time);
	
	public StorageTeam getStatus()
	{
		return Team.getCurrentStatus(this);
	}
	
	public TeamType getTeamOf(Player player)
	{
		return Team.getTeam(this, player);
	}
	
	public void addToTeam(Player player, TeamType team)
	{
		Team.addPlayerToTeam(player, this, team);
	}
	
	public void removeFromTeam(Player player)
	{
		Team.removePlayerFromTeam(player, this);
	}
	
	/**
	 * Drops the team entry first, firing leftTeam if there was one, then teleports.
	 */
	public void removeFromGame(Player player, Location loc, String message)
	{
		Team.removePlayerFromTeam(player, this);
		player.teleport(loc);
	}
	
	public ArrayList<Player> getPlayersOnTeam(TeamType team)
	{
		return Team.getPlayersOn(this, team);
	}
	
	/**
	 * With needed 2 and max 5, one player online gets LessThanRequiredReachedWith. Two to five get
	 * startCountDown, a countdown restart and team NONE. Six gets maxPlayersReachedWith and no
	 * team entry, since a count equal to max is caught by the first branch.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		if ((Bukkit.getOnlinePlayers().size() >= needed) && (Bukkit.getOnlinePlayers().size() <= max)) 
		{
			this.startCountDown(e);
			resetAndNewCountdown();
			Team.addPlayerToTeam(e.getPlayer(), this, TeamType.NONE);
		}
		else if ((Bukkit.getOnlinePlayers().size() >= needed) && (Bukkit.getOnlinePlayers().size() >= max)) 
		
		{
			this.maxPlayersReachedWith(e);
		}
		else if (Bukkit.getOnlinePlayers().size() < needed) 
		{
			this.LessThanRequiredReachedWith(e);
			Team.addPlayerToTeam(e.getPlayer(), this, TeamType.NONE);
		}
	}
	  
	/**
	 * With needed 2, at three or more online only playerLeft runs. At exactly two, the countdown
	 * task is cancelled and countdownStopped runs before playerLeft. The team entry is removed in
	 * every case.
	 */
	@EventHandler
	public void onQuit(PlayerQuitEvent e)
	{
		if (Bukkit.getOnlinePlayers().size() > needed) 
		{
			this.playerLeft(new LeaveCause(e));
		}
		else if (Bukkit.getOnlinePlayers().size() == needed) 
		{
			Bukkit.getScheduler().cancelTask(countdownscheduler);
			counting = false;
			this.countdownStopped(new LeaveCause(e));
			this.playerLeft(new LeaveCause(e));
		}
		else 
		{
			this.playerLeft(new LeaveCause(e));
		}
		//remove player from the Team
		Team.removePlayerFromTeam(e.getPlayer(), this);
	}

	private void resetAndNewCountdown()
	{
		Bukkit.getScheduler().cancelTask(countdownscheduler);
		counting = false;
		countdownscheduler = -1;
		// The countdown runs in steps of one second counted from StartingMaxTime; with 20 it reports
		// 20 down to 1 and starts the game on the step that would reach 0.
		currentintcountdown = (int)this.StartingMaxTime;
		counting = true;
		// Runs on the server thread with no initial delay and a 20-tick period, so the first step
		// reports the full time at once.
		countdownscheduler = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new BukkitRunnable() {
		public void run() 
		{
			// counting is set to true before scheduling, and onQuit cancels this task before it
			// clears counting, so this stop path depends on outside changes.
			if(!counting)
			{
				Bukkit.getScheduler().cancelTask(countdownscheduler);
				counting = false;
				Game.this.countdownStopped(new LeaveCause(true));
			}
			countdownTimerChanged(currentintcountdown);
			currentintcountdown = currentintcountdown - 1;
			if (currentintcountdown == 0) 
			{
				startGame();
				// Without this cancel the task would go on calling countdownTimerChanged with 0,
				// -1 and lower.
				Bukkit.getScheduler().cancelTask(countdownscheduler);
			}
		}
		}, 0, 20);
	}
	
	public int getSchedulerInteger()
	{
		return countdownscheduler;
	}
	
	public int getSchedulerTimerPlace()
	{
		return currentintcountdown;
	}
	
	public boolean isCountdown()
	{
		return counting;
	}
	
	  
	public Plugin getPlugin()
	{
		return plugin;
	}
	  
	public World getNextWorld()
	{
		return nextWorld;
	}
	  
	public World getLobby()
	{
		return lobby;
	}
	  
	public int getMax()
	{
		return max;
	}
	  
	public GameType getTypeOfGame()
	{
		return type;
	}
	  
	public int getNeededPlayers()
	{
		return needed;
	}
	
	public ArrayList<TeamType> getGameTeams()
	{
		return this.allowedteams;
	}
	  
	public long getStartingTimeMax()
	{
		return StartingMaxTime;
	}

	public void setNextWorld(World world)
	{
		this.nextWorld = world;
		this.nextWorldChanged();
	}
	  
	public void setLobby(World world)
	{
		this.lobby = world;
		this.lobbyChanged();
	}
	  
	/**
	 * A new max or needed count only affects later join and quit checks; a countdown already
	 * running keeps going.
	 */
	public void setMax(int max)
	{
		this.max = max;
		this.maxPlayerChanged();
	}
	  
	public void setTypeOfGame(GameType g)
	{
		this.type =  g;
		this.typeOfGameChanged();
	}
	  
	public void setNeededPlayers(int needed)
	{
		this.needed = needed;
		this.neededPlayersChanged();
	}
	
	public void setGameTeams(ArrayList<TeamType> tms)
	{
		this.allowedteams = tms;
		this.gameTeamsChanged();
	}
	  
	/**
	 * The new time is used at the next countdown restart, since resetAndNewCountdown reads
	 * StartingMaxTime when it begins.
	 */
	public void setStartingTimeMax(long time)
	{
		this.StartingMaxTime = time;
		this.MaxTimeStartingChanged();
	}
}
