// Stand-in for the Bukkit API's entry point, answering from the one stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {
	private static final Server server = new Server();

	public static Server getServer() {
		return server;
	}

	/**
	 * Exact name only; Bukkit matches prefixes.
	 */
	public static Player getPlayer(String name) {
		return Server.players.get(name);
	}

	public static Collection<Player> getOnlinePlayers() {
		return Server.players.values();
	}

	public static World getWorld(String name) {
		return name.equals(Server.world.getName()) ? Server.world : null;
	}
}
