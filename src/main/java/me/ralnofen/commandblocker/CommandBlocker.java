/*
 * On enable, stores itself in the static instance field, saves the default config, hands the
 * commandblocker command to a CBCommand and registers Events and TabEvent as listeners, all given
 * this plugin.
 */
package me.ralnofen.commandblocker;

import me.ralnofen.commandblocker.commands.CBCommand;
import me.ralnofen.commandblocker.events.Events;
import me.ralnofen.commandblocker.events.TabEvent;

import org.bukkit.plugin.java.JavaPlugin;

public class CommandBlocker extends JavaPlugin {

	public static CommandBlocker instance;

	public void onEnable() {
		instance = this;
		saveDefaultConfig();
		getCommand("commandblocker").setExecutor(new CBCommand(this));
		getServer().getPluginManager().registerEvents(new Events(this), this);
		getServer().getPluginManager().registerEvents(new TabEvent(this), this);
	}
}
