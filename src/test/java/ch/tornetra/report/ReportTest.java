package ch.tornetra.report;

import static org.junit.Assert.*;

import ch.tornetra.report.commands.ReportCommand;
import ch.tornetra.report.main.Report;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.BeforeClass;
import org.junit.Test;

public class ReportTest {
	@BeforeClass
	public static void start() throws Exception {
		// Deleting the file first means the file check in accept sees only what that accept wrote.
		Files.deleteIfExists(Paths.get("plugins/Report/config.yml"));
		Server.start();
	}

	// Types the lines; returns the last message that the last one's sender got.
	private static String type(String... lines) {
		for (String line : lines)
			Server.line(line);
		// The sender is the first word of the last line, so that line must be a player's command;
		// a join or op line there would look up a player named join or op and fail.
		List<String> messages = Bukkit.getPlayer(lines[lines.length - 1].split(" ")[0]).messages;
		// Fails if that sender has no message yet.
		return messages.get(messages.size() - 1);
	}

	@Test
	public void enable() {
		for (String name : new String[] { "report", "command", "finish" })
			assertTrue(Report.getInstance().getCommand(name).getExecutor() instanceof ReportCommand);
		// Index 0 is the first thing the console got, the enable message.
		assertEquals("§c[REPORT] §8- §aSuccessfully enabled.", Bukkit.getServer().getConsoleSender().messages.get(0));
	}

	@Test
	public void report() {
		// Only carol is op, so only she should get the broadcast; alice gets just the
		// confirmation, and bob, the reported player, gets nothing.
		assertTrue(type("join alice 1 64 1", "join bob 2 64 2", "join carol 3 64 3", "op carol", "alice /report bob flying hacks").endsWith("sent."));
		assertEquals(1, Bukkit.getPlayer("alice").messages.size());
		assertTrue(Bukkit.getPlayer("bob").messages.isEmpty());
		List<String> got = Bukkit.getPlayer("carol").messages;
		assertTrue(got.get(0).contains("§balice §7reported §bbob"));
		assertTrue(got.get(1).endsWith(": §eflying hacks "));
		// The third message is the clickable JSON whose click runs the accept command for bob.
		assertTrue(got.get(2).contains("run_command\",\"value\":\"/command accept bob\""));
		assertTrue(type("alice /report alice x").endsWith("yourself."));
		assertTrue(type("alice /report nobody x").contains("online"));
		assertTrue(type("alice /report bob").endsWith("<reason>"));
	}

	@Test
	public void accept() throws Exception {
		// frank is not op yet, so accepting is refused.
		assertTrue(type("join erin 50 70 -20", "join frank 6 65 7", "frank /command accept erin").contains("permission"));
		assertTrue(type("op frank", "frank /command accept").contains("aviable"));
		assertTrue(type("frank /command accept nobody").contains("aviable"));
		Player frank = Bukkit.getPlayer("frank");
		// The check before accepting shows that the later x of 50 comes from the teleport to erin.
		assertEquals(6, frank.getLocation().getX(), 0);
		assertTrue(type("frank /command accept erin").endsWith("the report."));
		// The saved Player entry is frank's spot before the teleport, matching join frank 6 65 7
		// with yaw and pitch 0, under the header as a # line.
		assertEquals("# Do not change!\nPlayer: {X: 6.0, Y: 65.0, Z: 7.0, Yaw: 0.0, Pitch: 0.0, World: world}\n",
				new String(Files.readAllBytes(Paths.get("plugins/Report/config.yml")), "UTF-8"));
		assertEquals(50, frank.getLocation().getX(), 0);
		assertEquals(GameMode.SPECTATOR, frank.gameMode);
		for (Player all : Bukkit.getOnlinePlayers())
			assertTrue(all.hidden.contains(frank));
	}

	@Test
	public void finish() {
		assertTrue(type("join gina 10 64 10", "join hank 30 64 30", "hank /finish").contains("permission"));
		// This clears any spot left by accept, so the first /finish runs with no saved Player
		// entry.
		Report.getInstance().getConfig().set("Player", null);
		assertTrue(type("op hank", "hank /finish").contains("finished"));
		// gina accepts hank at x 30, which saves her spot at x 10; the failed accept of nobody
		// must not overwrite it, so finish brings her back to 10.
		assertTrue(type("op gina", "gina /command accept hank", "gina /command accept nobody", "gina /finish").contains("finished"));
		Player gina = Bukkit.getPlayer("gina");
		assertEquals(10, gina.getLocation().getX(), 0);
		assertEquals(GameMode.SURVIVAL, gina.gameMode);
		for (Player all : Bukkit.getOnlinePlayers())
			assertFalse(all.hidden.contains(gina));
	}
}
