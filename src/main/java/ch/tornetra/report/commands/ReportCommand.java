package ch.tornetra.report.commands;

import ch.tornetra.report.main.Report;

import mkremins.fanciful.FancyMessage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Command Class
 */
public class ReportCommand implements CommandExecutor {
	/**
	 * Handles report, command and finish in one executor, branching on the command name. Every
	 * path returns true: it has handled the command, so the server shows no usage text.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		// Report System
		if (command.getName().equalsIgnoreCase("report")) {
			if (!(sender instanceof Player)) {
				Bukkit.getServer().getConsoleSender().sendMessage("§cReport-System §8- §7The command isn't for you, damn console!");
				return true;
			}

			Player player = (Player) sender;

			if (args.length >= 2) {
				// Looks up the reported player by the first argument; null means no matching
				// player is online.
				Player target = Bukkit.getPlayer(args[0]);
				if (target != null) {
					// Compares references, so a player naming themselves is caught here.
					if (target != sender) {
						String msg = "";
						// Joins every argument after the name with a trailing space, e.g. "hacks
						// fly" for args {name, hacks, fly}.
						for (int i = 1; i < args.length; i++)
							msg += args[i] + " ";
						for (Player staff : Bukkit.getOnlinePlayers()) {
							if (staff.hasPermission("report.notify")) {
								staff.sendMessage("§c[REPORT] §8» §7The player §b" + player.getName() + " §7reported §b" + target.getName() + "§7.");
								staff.sendMessage("§c[REPORT] §8» §cReason§7: §e" + msg);
								// The clickable button runs "/command accept <target>", which the
								// second branch handles.
								new FancyMessage("§c[REPORT] §8» §a[ACCEPT]").color(ChatColor.GREEN).command("/command accept " + target.getName()).tooltip("§a§lClick to accept the report.").send(staff);
							}
						}
						player.sendMessage("§cReport-System §8» §7Thanks, your report against §b" + target.getName() + " §7has been sent.");
						return true;
					}
					player.sendMessage("§cReport-System §8» §7You can't report yourself.");
					return true;
				}
				player.sendMessage("§cReport-System §8» §7The target isn't §conline§7!");
				return true;
			}
			player.sendMessage("§cReport-System §8» §7Please be sure to use: §c/report <name> <reason>");
		}

		// Command Accept
		else if (command.getName().equalsIgnoreCase("command")) {
			if (!(sender instanceof Player)) {
				Bukkit.getServer().getConsoleSender().sendMessage("§cReport-System §8- §7Please, stop using this command stupid console!");
				return true;
			}

			Player player = (Player) sender;

			if (player.hasPermission("report.notify")) {
				if (args.length == 2) {
					// Looked up before checking "accept", so an offline target leaves this null
					// and is caught before the position is saved.
					Player target = Bukkit.getPlayer(args[1]);
					if (args[0].equalsIgnoreCase("accept") && target != null) {

						// Config
						FileConfiguration cfg = Report.getInstance().getConfig();
						Location loc = player.getLocation();

						// Here I set the coordinates to come back.
						cfg.options().header("Do not change!");
						// Only an online target gets here. There is a single slot,
						// so accepting a second report replaces the first saved position.
						cfg.set("Player.X", loc.getX());
						cfg.set("Player.Y", loc.getY());
						cfg.set("Player.Z", loc.getZ());
						cfg.set("Player.Yaw", loc.getYaw());
						cfg.set("Player.Pitch", loc.getPitch());
						cfg.set("Player.World", loc.getWorld().getName());
						Report.getInstance().saveConfig();

						// Teleport
						if (target != null) {
							player.teleport(target);
							// Spectator mode plus hiding from every online player keeps the staff
							// member out of sight while watching.
							player.setGameMode(GameMode.SPECTATOR);
							for (Player all : Bukkit.getOnlinePlayers())
								all.hidePlayer(player);
							player.sendMessage("§cReport-System §8» §7You successfully §aaccepted §7the report.");
							player.sendMessage("§cReport-System §8» §7Use /finish to finish the report.");
							return true;
						}
						player.sendMessage("§cReport-System §8» §7The command is not aviable, please accept a report.");
						return true;
					}
					player.sendMessage("§cReport-System §8» §7The command is not aviable, please accept a report.");
					return true;
				}
				player.sendMessage("§cReport-System §8» §7The command is not aviable, please accept a report.");
				return true;
			}
			player.sendMessage("§cReport-System §8» §7You do not have the permission to use that command.");
		}

		// Finish
		else if (command.getName().equalsIgnoreCase("finish")) {
			if (!(sender instanceof Player)) {
				Bukkit.getServer().getConsoleSender().sendMessage("§cReport-System §8- §7WHAT THE HELL DID YOU FINISHED??");
				return true;
			}

			Player player = (Player) sender;

			if (player.hasPermission("report.notify")) {
				// Any arguments after /finish skip this block with no reply.
				if (args.length == 0) {
					for (Player all : Bukkit.getOnlinePlayers()) {
						all.showPlayer(player);
						// Runs once per online player; the sender is always online, so it always
						// runs at least once.
						player.setGameMode(GameMode.SURVIVAL);
					}

					// Config
					FileConfiguration cfg = Report.getInstance().getConfig();

					// This is alittle bit complicated
					// It searches an config option (cfg.getString("Player.World")), set it to a String and sets this as the world.
					World world = Bukkit.getWorld(cfg.getString("Player.World", ""));
					// Getting a double from the config like this: cfg.getDouble("Player.X")
					double x = cfg.getDouble("Player.X");
					double y = cfg.getDouble("Player.Y");
					double z = cfg.getDouble("Player.Z");
					// Same story just with a float (yaw and pitch)
					float yaw = (float) cfg.getDouble("Player.Yaw");
					float pitch = (float) cfg.getDouble("Player.Pitch");
					// Now we set all values with a new class called "Location".
					// This class mixes all specified data in a clear location.
					Location loc = new Location(world, x, y, z, yaw, pitch);
					// And simple teleports the player to the specified location.
					if (world != null)
						player.teleport(loc);

					player.sendMessage("§cReport-System §8» §7You successfully §afinished §7the report.");
					return true;
				}
			} else {
				player.sendMessage("§cReport-System §8» §7You do not have the permission to use that command.");
			}
		}

		return true;
	}
}
