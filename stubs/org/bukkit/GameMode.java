// Stand-in for the game modes that the plug-in uses.
package org.bukkit;

public enum GameMode {
	SURVIVAL, SPECTATOR
}
