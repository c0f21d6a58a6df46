/*
 * Enables the plugin with standard output captured, swaps in a config, reloads it by command and
 * checks the exact printed output: help dropped from a sent list, /HELP blocked, /helpop unknown.
 */
package me.ralnofen.commandblocker;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.entity.Player;

public class CommandBlockerTest {

	public void testBlocksHidesAndReloads() throws Exception {
		var out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		var plugin = new CommandBlocker();
		plugin.onEnable();
		// Written after onEnable, so only the reloadconfig command makes this config take effect.
		Files.writeString(Path.of("plugins/CommandBlocker/config.yml"), "blocked-commands: [/help]\nerror-msg: Nay\ntabcomplete: true");
		Player player = "commandblocker.command"::equals;
		plugin.dispatch(player, "/commandblocker reloadconfig");
		plugin.dispatch(player, "/ pl help");
		plugin.dispatch(player, "/HELP me");
		plugin.dispatch(player, "/helpop");
		assert out.toString("UTF-8").equals("§3Config reloaded.\n[pl]\nNay\nUnknown command.\n") : out;
	}
}
