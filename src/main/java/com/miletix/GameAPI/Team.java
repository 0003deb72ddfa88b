package com.miletix.GameAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

/**
 * Static registry of which team each player holds in each game.
 */
public class Team 
{
	public enum TeamType
	{
		//the 'num' integer is the array part of the 'amount' array in StorageTeam
		RED(0), ORANGE(1), YELLOW(2), GREEN(3), BLUE(4), CYAN(5), PURPLE(6), GREY(7), BLACK(8), WHITE(9), SPEC(10), NONE(11);

		private int num;

		TeamType(int num)
		{
			this.num = num;
		}
		
		public int getNum()
		{
			return this.num;
		}
	}
	
	/**
	 * Keyed by Game object; each game puts its own empty map in when it is made.
	 */
	private static HashMap<Game, Map<Player, TeamType>> teams = new HashMap<Game, Map<Player, TeamType>>();
	
	/**
	 * Gets the team that the player is on
	 * @param g The game that the player is in
	 * @param player The player getting the team
	 * @return The {@link TeamType} that the player is in
	 */
	public static TeamType getTeam(Game g, Player player)
	{
		// Returns null for a player not in the game, and throws if the game has no map yet.
		return teams.get(g).get(player);
	}
	
	/**
	 * Adds the player to the current game with the current team
	 * @param player the player to be added
	 * @param game the game to add them to
	 * @param team the team to add them to that is in the game
	 */
	public static void addPlayerToTeam(Player player, Game game, TeamType team)
	{
		Map<Player, TeamType> s = teams.get(game);
		if(s == null)
		{
			s = new HashMap<Player, TeamType>();
			teams.put(game, s);
		}
		// Replaces any earlier team for the player; leftTeam is not called for the old one.
		s.put(player, team);
		game.joinedTeam(player, team);
	}
	
	/**
	 * Removes the player from the team and the game that they are in
	 * @param player the player to be removed
	 * @param game the game to remove them from
	 */
	public static void removePlayerFromTeam(Player player, Game game)
	{
		/*
		 * hashmap<game, map<player, teamtype>>
		 */
		if(teams.get(game) == null)
		{
			// Stores a null value for games with no map, keeping the key present.
			teams.put(game, null);
		}

		if(teams.containsKey(game))
		{
			if(teams.get(game) != null)
			{
				if(teams.get(game).containsKey(player))
				{
					TeamType t = teams.get(game).get(player);
					teams.get(game).remove(player);
					// The callback receives the team the player had just before removal.
					game.leftTeam(player, t);
				}
			}
		}
	}
	
	/**
	 * Gets the current status of teams in the game
	 * @param game the game to get the data from
	 * @return The {@link StorageTeam} that refers to the game.
	 */
	public static StorageTeam getCurrentStatus(Game game)
	{
		int red = 0;
		int orange = 0;
		int yellow = 0;
		int green = 0;
		int blue = 0;
		int cyan = 0;
		int purple = 0;
		int grey = 0;
		int black = 0;
		int white = 0;
		int spec = 0;
		int none = 0;
		// Players with a null team would throw here; every team value must be set.
		for (Player p : teams.get(game).keySet()) 
		{
			TeamType t = teams.get(game).get(p);
			if (t.num == 0) 
			{
				red++;
			}
			else if (t.getNum() == 1) 
			{
				orange++;
			}
			else if (t.getNum() == 2) 
			{
				yellow++;
			}
			else if (t.getNum() == 3) 
			{
				green++;
			}
			else if (t.getNum() == 4) 
			{
				blue++;
			}
			else if (t.getNum() == 5) 
			{
				cyan++;
			}
			else if (t.getNum() == 6) 
			{
				purple++;
			}
			else if (t.getNum() == 7) 
			{
				grey++;
			}
			else if (t.getNum() == 8) 
			{
				black++;
			}
			else if (t.getNum() == 9) 
			{
				white++;
			}
			else if (t.getNum() == 10) 
			{
				spec++;
			}
			else if (t.getNum() == 11) 
			{
			   none++;
			}
		}
		// Order matches the num values: index 9 counts WHITE, 11 counts NONE.
		return new StorageTeam(new int[] { red, orange, yellow, green, blue, cyan, purple, grey, black, white, spec, none });
	}
	
	/**
	 * Gets all players on a team in a game
	 * @param game the game to look through
	 * @param type the team to use to find all players on it
	 * @return An {@link ArrayList} that holds all the players that are on the specified team.
	 */
	public static ArrayList<Player> getPlayersOn(Game game, TeamType type)
	{
		ArrayList<Player> done = new ArrayList<Player>();
		
		for(Player player : teams.get(game).keySet())
		{
			// Comparing num values matches comparing the enum constants, since each num is unique.
			if(teams.get(game).get(player).getNum() == type.getNum())
			{
				done.add(player);
			}
		}
		return done;
	}
	
	/**
	 * Game's constructor uses this map to clear and reset its own entry.
	 */
	@Deprecated
	/**
	 * Ignore this, needed to be public for game. Used for clearing game.
	 * @return the map of games to their players' teams
	 */
	public static HashMap<Game, Map<Player, TeamType>> getTeamHashMap()
	{
		return teams;
	}
}
