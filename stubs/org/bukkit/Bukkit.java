// Stand-in for the Bukkit API and a Minecraft server, written for GameAPI's build, start and tests; not Bukkit's own code.
package org.bukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * The server: its worlds, online players, plug-in manager, scheduler and scoreboards, and its console.
 */
public class Bukkit
{
	private static Map<String, World> worlds;
	private static Map<String, Player> players;
	private static PluginManager pluginManager;
	private static BukkitScheduler scheduler;
	private static ScoreboardManager scoreboardManager;

	/**
	 * Starts the server with the worlds named as arguments and its plug-in, then reads console
	 * commands from standard input until stop or the end of input.
	 */
	public static void main(String[] args) throws Exception
	{
		start(args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop"))
		{
			String[] cmd = line.trim().split(" +");
			if (cmd.length == 2 && cmd[0].equals("join"))
			{
				join(cmd[1]);
			}
			else if (cmd.length == 2 && cmd[0].equals("quit"))
			{
				quit(cmd[1]);
			}
			else if (cmd.length == 2 && cmd[0].equals("tick") && cmd[1].matches("[0-9]+"))
			{
				tick(Long.parseLong(cmd[1]));
			}
			else
			{
				System.out.println("Unknown command: " + line);
			}
		}
	}

	/**
	 * A fresh server with these worlds, no players and no plug-in.
	 */
	public static void reset(String... worldNames)
	{
		worlds = new HashMap<String, World>();
		for (String name : worldNames)
		{
			worlds.put(name, new World());
		}
		players = new LinkedHashMap<String, Player>();
		pluginManager = new PluginManager();
		scheduler = new BukkitScheduler();
		scoreboardManager = new ScoreboardManager();
	}

	/**
	 * A fresh server that loads the plug-in named by plugin.yml on the class path and enables it.
	 */
	public static void start(String... worldNames) throws IOException, ReflectiveOperationException
	{
		reset(worldNames);
		InputStream yml = Bukkit.class.getClassLoader().getResourceAsStream("plugin.yml");
		if (yml == null)
		{
			throw new IOException("plugin.yml is not on the class path");
		}
		BufferedReader reader = new BufferedReader(new InputStreamReader(yml, "UTF-8"));
		String main = null;
		String line;
		while ((line = reader.readLine()) != null)
		{
			if (line.startsWith("main:"))
			{
				main = line.substring("main:".length()).trim();
			}
		}
		reader.close();
		if (main == null)
		{
			throw new IOException("plugin.yml names no main class");
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	/**
	 * The player connects: online first, then PlayerJoinEvent, then its join message.
	 */
	public static Player join(String name)
	{
		if (players.containsKey(name))
		{
			System.out.println(name + " is already online");
			return players.get(name);
		}
		Player player = new Player(name);
		players.put(name, player);
		announce(new PlayerJoinEvent(player, name + " joined the game"));
		return player;
	}

	/**
	 * The player disconnects: PlayerQuitEvent while still online, its quit message, then offline.
	 */
	public static void quit(String name)
	{
		Player player = players.get(name);
		if (player == null)
		{
			System.out.println(name + " is not online");
			return;
		}
		announce(new PlayerQuitEvent(player, name + " left the game"));
		players.remove(name);
	}

	private static void announce(PlayerEvent event)
	{
		pluginManager.callEvent(event);
		// A player kicked while joining has left already; the join is not announced.
		if (event.getMessage() != null && players.containsValue(event.getPlayer()))
		{
			System.out.println(event.getMessage());
		}
	}

	/**
	 * n server ticks pass, each running the tasks that fall due.
	 */
	public static void tick(long n)
	{
		for (long i = 0; i < n; i++)
		{
			scheduler.tick();
		}
	}

	public static void broadcastMessage(String message)
	{
		System.out.println(message);
	}

	public static World getWorld(String name)
	{
		return worlds.get(name);
	}

	public static Collection<Player> getOnlinePlayers()
	{
		return Collections.unmodifiableCollection(players.values());
	}

	public static PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public static BukkitScheduler getScheduler()
	{
		return scheduler;
	}

	public static ScoreboardManager getScoreboardManager()
	{
		return scoreboardManager;
	}
}
