package me.ralnofen.commandblocker.events;

import java.util.List;

import me.ralnofen.commandblocker.CommandBlocker;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandSendEvent;

public class TabEvent implements Listener {

	private CommandBlocker plugin;

	public TabEvent(CommandBlocker plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onPlayerTab(PlayerCommandSendEvent e) {
		if (CommandBlocker.instance.getConfig().getBoolean("tabcomplete")) {
			final List<String> blockedcommands = CommandBlocker.instance.getConfig().getStringList("blocked-commands");
			// Removes each name whose "/" + name is an entry in blocked-commands; the list is read
			// fresh on every send.
			e.getCommands().removeIf(command -> blockedcommands.contains("/" + command));
		}
	}
}
