/*
 * Checks a game's join, quit, countdown, team and scoreboard rules by driving players through the
 * server's join, quit and tick calls and reading what the server prints. Each test starts from a
 * fresh server and game built in freshServer, with console output captured so announcements can be
 * matched as text. The real console is restored after each test. Joins and quits run event
 * handlers synchronously, and ticks run scheduled tasks, so an assertion can follow straight after
 * the call that should cause it.
 */
package com.miletix.GameAPI;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.miletix.GameAPI.Examples.Main;
import com.miletix.GameAPI.Examples.MinigameExample;
import com.miletix.GameAPI.Team.TeamType;

/**
 * Drives a fresh stand-in server through the console's join, quit and tick, with the figures of
 * Examples/Main: max 5, needed 2, countdown 20.
 */
public class GameTest
{
	private static final String STARTED = "Countdown has started!";
	private static final String TOO_MANY = "Game has too many players. Try again soon!";
	private static final String STOPPED = "Countdown has stopped.";

	private PrintStream console;
	private ByteArrayOutputStream printed;
	private Game game;

	@BeforeEach
	public void freshServer() throws UnsupportedEncodingException
	{
		// Keeps the real console so restoreConsole can put it back; without that, later tests and
		// the test runner would print into a dead buffer.
		console = System.out;
		printed = new ByteArrayOutputStream();
		// Autoflush makes each println visible at once, and UTF-8 matches the decoding in
		// printed() so the section signs in ChatColor codes survive the round trip.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		// Reset loads no plug-in, so the join, quit and countdown behaviour seen by most tests
		// comes from the game built on the next line.
		Bukkit.reset("lobby", "game1");
		ArrayList<TeamType> teams = new ArrayList<TeamType>();
		teams.add(TeamType.RED); teams.add(TeamType.CYAN);
		game = new MinigameExample(Bukkit.getWorld("lobby"), Bukkit.getWorld("game1"), 5, GameType.MINIGAME, 20, 2, new Main(), teams);
	}

	@AfterEach
	public void restoreConsole()
	{
		System.setOut(console);
	}

	/**
	 * What the server printed since the last call.
	 */
	private String printed() throws UnsupportedEncodingException
	{
		String text = printed.toString("UTF-8");
		// Clearing the buffer makes each call return only new output, which is why tests call
		// printed() just to discard what earlier joins printed.
		printed.reset();
		return text;
	}

	private static String joined(String name, int online)
	{
		// The counter is out of 5 because the game is built with a maximum of 5.
		return name + " " + ChatColor.GRAY + "has joined the game! " + ChatColor.GREEN + "(" + online + "/5)";
	}

	@Test
	public void startEnablesThePluginWhoseGameAnswersJoins() throws Exception
	{
		// Start calls reset again and enables the class named in plugin.yml, so the join message
		// below must come from what that plug-in's onEnable registers, not from the game built in
		// freshServer.
		Bukkit.start("lobby", "game1");
		assertTrue(printed().contains("GameAPI enabled in Main"));
		Bukkit.join("Alice");
		assertTrue(printed().contains(joined("Alice", 1)));
	}

	@Test
	public void joinBelowNeededStartsNoCountdownMessage() throws Exception
	{
		Player alice = Bukkit.join("Alice");
		String out = printed();
		assertTrue(out.contains(joined("Alice", 1)));
		assertFalse(out.contains(STARTED));
		assertEquals(TeamType.NONE, game.getTeamOf(alice));
		Bukkit.tick(20);
		assertFalse(game.isCountdown());
		// The test expects -1 while no countdown has ever begun.
		assertEquals(-1, game.getSchedulerTimerPlace());
	}

	@Test
	public void joinFromNeededToMaxAnnouncesTheCountdown() throws Exception
	{
		Bukkit.join("Alice");
		printed();
		Player bob = Bukkit.join("Bob");
		String out = printed();
		assertTrue(out.contains(STARTED));
		assertTrue(out.contains(joined("Bob", 2)));
		assertEquals(TeamType.NONE, game.getTeamOf(bob));
	}

	@Test
	public void joinOverMaxKicksThePlayer() throws Exception
	{
		for (String name : new String[] { "A", "B", "C", "D", "E" })
		{
			Bukkit.join(name);
		}
		printed();
		Player sixth = Bukkit.join("F");
		// The kick prints first; the server then drops the player, so its own join line is not
		// printed.
		assertTrue(printed().contains("F was kicked: " + ChatColor.RED + TOO_MANY));
		assertFalse(Bukkit.getOnlinePlayers().contains(sixth));
		assertEquals(5, Bukkit.getOnlinePlayers().size());
		assertNull(game.getTeamOf(sixth));
	}

	@Test
	public void quitAnnouncesTheCountLessOneAndLeavesTheTeam() throws Exception
	{
		Bukkit.join("Alice");
		Player bob = Bukkit.join("Bob");
		Bukkit.join("Carol");
		Bukkit.tick(1);
		printed();
		Bukkit.quit("Carol");
		String out = printed();
		// Carol is still online when the quit event fires, so the game must announce three players
		// less one, giving 2/5.
		assertTrue(out.contains("Carol " + ChatColor.GRAY + "has left the game! " + ChatColor.GREEN + "(2/5)"));
		assertFalse(out.contains(STOPPED));

		// Down to one below needed, the countdown stops where it stood.
		Bukkit.quit("Bob");
		out = printed();
		assertTrue(out.contains("Bob " + ChatColor.GRAY + "has left the game! " + ChatColor.GREEN + "(1/5)"));
		assertTrue(out.contains(STOPPED));
		assertNull(game.getTeamOf(bob));
		assertFalse(game.isCountdown());
		Bukkit.tick(40);
		// The stop froze the place at 19, set by the one tick after Carol's join restarted the
		// countdown at 20; forty more ticks leave it unchanged.
		assertEquals(19, game.getSchedulerTimerPlace());
	}

	@Test
	public void countdownStepsDownToZeroAndRestartsOnJoin()
	{
		Bukkit.join("Alice");
		Bukkit.join("Bob");
		Bukkit.tick(1);
		assertEquals(19, game.getSchedulerTimerPlace());
		// The first step came on the next tick, and later steps come every 20 ticks, so 19 ticks
		// change nothing and the 20th gives 18.
		Bukkit.tick(19);
		assertEquals(19, game.getSchedulerTimerPlace());
		Bukkit.tick(1);
		assertEquals(18, game.getSchedulerTimerPlace());

		// A join restarts the countdown and the earlier task no longer counts.
		Bukkit.join("Carol");
		assertEquals(20, game.getSchedulerTimerPlace());
		// The restart at 20 steps to 19 on the next tick and to 18 twenty ticks later.
		Bukkit.tick(1 + 20);
		assertEquals(18, game.getSchedulerTimerPlace());

		Bukkit.tick(18 * 20);
		assertEquals(0, game.getSchedulerTimerPlace());
		// The countdown holds at 0 rather than going negative.
		Bukkit.tick(40);
		assertEquals(0, game.getSchedulerTimerPlace());

		Bukkit.join("Dave");
		assertEquals(20, game.getSchedulerTimerPlace());
	}

	@Test
	public void teamsAreKeptAndCountedPerPlayer()
	{
		// A game that no player has joined yet has empty teams.
		assertArrayEquals(new int[12], game.getStatus().each());
		assertTrue(game.getPlayersOnTeam(TeamType.RED).isEmpty());

		Player alice = Bukkit.join("Alice");
		Player bob = Bukkit.join("Bob");
		Bukkit.join("Carol");
		game.addToTeam(alice, TeamType.RED);
		game.addToTeam(bob, TeamType.CYAN);
		assertEquals(TeamType.RED, game.getTeamOf(alice));
		assertEquals(Arrays.asList(alice), game.getPlayersOnTeam(TeamType.RED));
		// Slot 0 is RED and slot 5 is CYAN, as the move below shows; slot 11 stays 1 for Carol,
		// who kept the NONE team she joined with.
		assertArrayEquals(new int[] { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1 }, game.getStatus().each());

		// A player moved to another team counts once, under the new team.
		game.addToTeam(alice, TeamType.CYAN);
		assertTrue(game.getPlayersOnTeam(TeamType.RED).isEmpty());
		assertEquals(2, game.getPlayersOnTeam(TeamType.CYAN).size());
		assertArrayEquals(new int[] { 0, 0, 0, 0, 0, 2, 0, 0, 0, 0, 0, 1 }, game.getStatus().each());

		game.removeFromTeam(bob);
		assertNull(game.getTeamOf(bob));
		assertEquals(Arrays.asList(alice), game.getPlayersOnTeam(TeamType.CYAN));
	}

	@Test
	public void scoreboardIsStoredAndShownWithItsName()
	{
		Player alice = Bukkit.join("Alice");
		Scoreboard board = game.setupScoreboard("Kills", alice);
		assertSame(board, game.getScoreboard(alice));
		assertSame(board, alice.getScoreboard());
		assertEquals("Kills", board.getObjective(DisplaySlot.SIDEBAR).getDisplayName());
	}

	@Test
	public void removeFromGameDropsTheTeamAndTeleports()
	{
		Player alice = Bukkit.join("Alice");
		Location spawn = new Location(Bukkit.getWorld("lobby"), 0, 64, 0);
		game.removeFromGame(alice, spawn, "Bye");
		assertNull(game.getTeamOf(alice));
		// The game is expected to teleport the player to the exact location object it is given.
		assertSame(spawn, alice.getLocation());
	}

	@Test
	public void changedSettingsTakeEffectInTheJoinRules() throws Exception
	{
		game.setNeededPlayers(1);
		// With needed and max both 1, Alice alone starts the countdown and Bob, as the second
		// player, is over the maximum.
		game.setMax(1);
		Bukkit.join("Alice");
		assertTrue(printed().contains(STARTED));
		Bukkit.join("Bob");
		assertTrue(printed().contains("Bob was kicked: " + ChatColor.RED + TOO_MANY));
	}
}
