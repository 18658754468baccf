// Replacement for Fanciful's FancyMessage: builds the JSON chat component and sends it to the player.
package mkremins.fanciful;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class FancyMessage {
	private final String text;
	private ChatColor color;
	private String command;
	private String tooltip;

	public FancyMessage(String text) {
		this.text = text;
	}

	public FancyMessage color(ChatColor color) {
		this.color = color;
		return this;
	}

	public FancyMessage command(String command) {
		this.command = command;
		return this;
	}

	public FancyMessage tooltip(String tooltip) {
		this.tooltip = tooltip;
		return this;
	}

	public void send(Player player) {
		// This sends the JSON as plain chat text, while Fanciful sends it as a raw JSON message.
		player.sendMessage("{\"text\":" + quote(text) + ",\"color\":\"" + color.name().toLowerCase() + "\",\"clickEvent\":{\"action\":\"run_command\",\"value\":" + quote(command)
				+ "},\"hoverEvent\":{\"action\":\"show_text\",\"value\":" + quote(tooltip) + "}}");
	}

	private static String quote(String value) {
		return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
