// Stand-in for the Bukkit API, also its own server and plugin manager.
package org.bukkit.plugin.java;

import java.io.*;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

import me.ralnofen.commandblocker.CommandBlocker;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerCommandSendEvent;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, Command> commands = new HashMap<>();
	private FileConfiguration config;

	public abstract void onEnable();

	/**
	 * Returns this plugin, unlike Bukkit, which returns the Server.
	 */
	public JavaPlugin getServer() {
		return this;
	}

	public JavaPlugin getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public Command getCommand(String name) {
		// Any name gets a command here, unlike Bukkit, which returns null for commands missing
		// from plugin.yml.
		return commands.computeIfAbsent(name, Command::new);
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveDefaultConfig() {
		// Also loads the file, unlike Bukkit, where this only copies the bundled config.yml when
		// it is absent.
		reloadConfig();
	}

	public void reloadConfig() {
		Path file = Path.of("plugins", getClass().getSimpleName(), "config.yml");
		try {
			if (Files.notExists(file)) {
				Files.createDirectories(file.getParent());
				try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
					Files.copy(in, file);
				}
			}
			config = new FileConfiguration(new Yaml().load(Files.readString(file)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void dispatch(CommandSender sender, String line) throws ReflectiveOperationException {
		if (line.startsWith("/ ")) {
			PlayerCommandSendEvent event = new PlayerCommandSendEvent(new ArrayList<>(List.of(line.substring(2).split(" "))));
			fire(event);
			sender.sendMessage(event.getCommands().toString());
			return;
		}
		if (sender instanceof Player player) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line);
			fire(event);
			if (event.isCancelled()) {
				return;
			}
			line = line.substring(1);
		}
		String[] words = line.split(" ");
		Command command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage("/" + words[0]);
		}
	}

	private void fire(Object event) throws ReflectiveOperationException {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = new CommandBlocker();
		plugin.onEnable();
		Player player = List.of(args)::contains;
		ConsoleCommandSender console = permission -> true;
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			plugin.dispatch(line.startsWith("/") ? player : console, line);
		}
	}

	public record FileConfiguration(Map<String, Object> map) {

		public String getString(String path) {
			// Non-string values throw here, where Bukkit returns their toString, and dotted paths
			// are not resolved.
			return (String) map.get(path);
		}

		@SuppressWarnings("unchecked")
		public List<String> getStringList(String path) {
			return (List<String>) map.getOrDefault(path, List.of());
		}

		public boolean getBoolean(String path) {
			return Boolean.TRUE.equals(map.get(path));
		}
	}
}
