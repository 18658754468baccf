// Stand-in for a Minecraft server and the start: loads the plug-in from plugin.yml, then takes typed lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	static final Map<String, Player> players = new LinkedHashMap<>();
	static final World world = new World("world");
	private static final CommandSender console = new CommandSender("console");
	private static JavaPlugin plugin;

	public CommandSender getConsoleSender() {
		return console;
	}

	public static void start() throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(description);
		plugin.onEnable();
	}

	// join NAME X Y Z, op NAME, or NAME /COMMAND ARGS... (NAME console is the console)
	public static void line(String line) {
		String[] words = line.split(" ");
		if (words[0].equals("join")) {
			players.put(words[1], new Player(words[1], new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0, 0)));
		} else if (words[0].equals("op")) {
			players.get(words[1]).op = true;
		} else {
			CommandSender sender = words[0].equals("console") ? console : players.get(words[0]);
			String label = words[1].substring(1);
			PluginCommand command = plugin.getCommand(label);
			// When the executor returns false, this stub replies with "/" plus the command name,
			// while Bukkit sends the usage text from plugin.yml.
			if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 2, words.length)))
				sender.sendMessage("/" + command.getName());
		}
	}

	public static void main(String[] args) throws Exception {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");)
			line(line);
		plugin.onDisable();
	}
}
