/*
 * Handles the commandblocker command for any sender other than the console. Senders with
 * commandblocker.command get the usage lines, or a config reload for the single argument
 * reloadconfig; senders without it get the configured error-msg. Only a successful reload returns
 * true.
 */
package me.ralnofen.commandblocker.commands;

import me.ralnofen.commandblocker.CommandBlocker;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CBCommand implements CommandExecutor {

	private CommandBlocker plugin;

	public CBCommand(CommandBlocker plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof ConsoleCommandSender)) {
			if (sender.hasPermission("commandblocker.command")) {
				if (cmd.getName().equalsIgnoreCase("commandblocker")) {
					if (sender instanceof Player || sender instanceof ConsoleCommandSender) {
						if (args.length == 0) {
							sender.sendMessage(color("&c&lCommandBlocker"));
							// %command% is replaced by the label actually typed, so an alias shows
							// in the usage line.
							sender.sendMessage(color("&3/%command% reloadconfig").replace("%command%", label));
						} else if (args.length == 1) {
							if (args[0].equalsIgnoreCase("reloadconfig")) {
								plugin.reloadConfig();
								sender.sendMessage(color("&3Config reloaded."));
								return true;
							}
						} else {
							sender.sendMessage(color("&c&lCommandBlocker"));
							sender.sendMessage(color("&3/%command% reloadconfig").replace("%command%", label));
						}
					}
					return false;
				}
			} else {
				sender.sendMessage(color(CommandBlocker.instance.getConfig().getString("error-msg")));
			}
		} else {
			sender.sendMessage("Only players command.");
		}

		return false;
	}

	/**
	 * Turns every & into the section sign Bukkit reads as a colour prefix, e.g. "&3Config" becomes
	 * "§3Config".
	 */
	public static String color(String s) {
		s = s.replaceAll("&", "§");
		return s;
	}
}
