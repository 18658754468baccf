// Stand-in for a player: prints and keeps where it stands, its game mode and whom it can't see.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public boolean op;
	public GameMode gameMode = GameMode.SURVIVAL;
	public final Set<Player> hidden = new HashSet<>();
	private Location location;

	public Player(String name, Location location) {
		super(name);
		this.location = location;
	}

	public boolean hasPermission(String permission) {
		// This stub grants every permission to ops and none to anyone else, while Bukkit checks
		// the permission's default and the player's attachments.
		return op;
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
		System.out.println(getName() + " teleported to " + location.getWorld().getName() + " " + location.getX() + " " + location.getY() + " " + location.getZ());
	}

	public void teleport(Player player) {
		teleport(player.getLocation());
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
		System.out.println(getName() + " game mode " + gameMode);
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
		System.out.println(getName() + " can't see " + player.getName());
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
		System.out.println(getName() + " can see " + player.getName());
	}
}
