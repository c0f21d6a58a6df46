/*
 * Cancels player commands whose text starts with a configured blocked command and sends error-msg
 * instead. When permission-bypass is true, holders of commandblocker.cmdbypass are exempt;
 * otherwise the check applies to every player. Config is read on each event, so a reload applies
 * immediately.
 */
package me.ralnofen.commandblocker.events;

import me.ralnofen.commandblocker.CommandBlocker;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Events implements Listener {

	private CommandBlocker plugin;

	public Events(CommandBlocker plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();

		if (CommandBlocker.instance.getConfig().getBoolean("permission-bypass")) {

			if (!p.hasPermission("commandblocker.cmdbypass") && isBlocked(e.getMessage().toLowerCase())) {
				p.sendMessage(color(CommandBlocker.instance.getConfig().getString("error-msg")));
				e.setCancelled(true);
			}

		} else if (isBlocked(e.getMessage().toLowerCase())) {
			p.sendMessage(color(CommandBlocker.instance.getConfig().getString("error-msg")));
			e.setCancelled(true);
		}
	}

	/**
	 * True if the message is one of the configured blocked commands, alone or followed by a space.
	 */
	private static boolean isBlocked(String message) {
		for (String cmd : CommandBlocker.instance.getConfig().getStringList("blocked-commands")) {
			// Adding a space to both sides matches whole words only: an entry "/pl" blocks "/pl"
			// and "/pl x" but not "/plugins"; the caller has already lowercased the message.
			if ((message + " ").startsWith(cmd.toLowerCase() + " ")) {
				return true;
			}
		}
		return false;
	}

	public static String color(String s) {
		s = s.replaceAll("&", "§");
		return s;
	}
}
