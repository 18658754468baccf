package ch.tornetra.report.main;

import ch.tornetra.report.commands.ReportCommand;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main Class
 */
public class Report extends JavaPlugin {

	// Holds the plugin instance, so it can be accessed at any time.
	private static Report instance;

	public void onEnable() {
		// Set first, so the command executors can reach the config through getInstance once
		// enabled.
		instance = this;
		
		Bukkit.getServer().getConsoleSender().sendMessage("§c[REPORT] §8- §aSuccessfully enabled.");
		Bukkit.getServer().getConsoleSender().sendMessage("§c[REPORT] §8- §bPlugin by Mapleford");
		Bukkit.getServer().getConsoleSender().sendMessage("§c[REPORT] §8- §bVersion §d1.0");
		Bukkit.getServer().getConsoleSender().sendMessage("§c[REPORT] §8- §bTwitter: §3@mapleford_");

		register();
	}

	public void onDisable() {
		Bukkit.getServer().getConsoleSender().sendMessage("§c[REPORT] §8- §cSuccessfully disabled.");
	}

	public void register() {
		// Registers the executor for each command.
		getCommand("report").setExecutor(new ReportCommand());
		getCommand("command").setExecutor(new ReportCommand());
		getCommand("finish").setExecutor(new ReportCommand());
	}

	/*
	 * Method: getInstance
	 * Type: Report Class
	 * Returns the instance of the Report Class.	
	 */
	public static Report getInstance() {
		// Null before onEnable has run.
		return instance;
	}
}
