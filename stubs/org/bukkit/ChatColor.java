// Stand-in for the chat colours that the plug-in uses.
package org.bukkit;

public enum ChatColor {
	GREEN
}
