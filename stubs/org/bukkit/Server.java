// Stand-in for the server: Bukkit's Server, here a plain class. Its package names no version; the
// CraftServer of org.bukkit.craftbukkit.v1_8_R3 or v1_7_R4 extends it with that version's players.
// It loads the plugin from plugin.yml, keeps the online players, every world named, the scheduled
// tasks and the log, and runs commands.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	/** Every line the server logged. */
	public final List<String> log = new ArrayList<String>();
	private final Logger logger = new Logger(null, null) {
	};
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<Runnable, long[]>();
	private JavaPlugin plugin;
	private long ticks;

	public Server() {
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				String line = "[" + record.getLevel() + "] " + (record.getLoggerName() == null ? "" : "[" + record.getLoggerName() + "] ")
						+ record.getMessage() + (record.getThrown() == null ? "" : ": " + record.getThrown());
				log.add(line);
				System.out.println(line);
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	/** The players of this server's version. */
	protected Player newPlayer(String name) {
		return new Player(name);
	}

	/** Loads plugin.yml from the classpath, creates its main class with the data folder plugins/NAME/ under folder, and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(File folder) throws Exception {
		InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml");
		Map<String, Object> description = new Yaml().load(in);
		String name = (String) description.get("name");
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			Map<String, Object> values = entry.getValue() == null ? Collections.<String, Object>emptyMap() : entry.getValue();
			Command command = new Command(entry.getKey(), (String) values.get("usage"));
			commands.put(entry.getKey().toLowerCase(), command);
			if (values.get("aliases") != null) {
				for (String alias : (List<String>) values.get("aliases")) {
					commands.put(alias.toLowerCase(), command);
				}
			}
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this, name, new File(folder, "plugins/" + name));
		logger.info("Enabling " + name + " v" + description.get("version"));
		plugin.setEnabled(true);
		return plugin;
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableCollection(players.values());
	}

	/** The online player whose name starts with name, ignoring case, the shortest such name first. */
	public Player getPlayer(String name) {
		Player found = null;
		for (Player player : players.values()) {
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())
					&& (found == null || player.getName().length() < found.getName().length())) {
				found = player;
			}
		}
		return found;
	}

	public int getMaxPlayers() {
		// Fixed at 20 here; Bukkit's server reports its configured player limit.
		return 20;
	}

	/** Every world named exists: it is made when first asked for. */
	public World getWorld(String name) {
		World world = worlds.get(name.toLowerCase());
		// Bukkit's server returns null for a world it has not loaded, instead of making one.
		if (world == null) {
			world = new World(name);
			worlds.put(name.toLowerCase(), world);
		}
		return world;
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The owner is ignored here, while Bukkit's inventory keeps it as its holder.
		return new Inventory(size, title);
	}

	public int broadcastMessage(String message) {
		logger.info(message);
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
		return players.size();
	}

	/** A player joins at the spawn of "world": PlayerJoinEvent fires, then its join message is broadcast unless null. */
	public Player join(String name, String... permissions) {
		Player player = newPlayer(name);
		player.teleport(new Location(getWorld("world"), 0.5, 64, 0.5));
		for (String permission : permissions) {
			player.addPermission(permission);
		}
		players.put(name.toLowerCase(), player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null) {
			broadcastMessage(event.getJoinMessage());
		}
		return player;
	}

	/** The player leaves, closing any open inventory. */
	public void quit(String name) {
		// No PlayerQuitEvent fires here, while a real server fires one when a player leaves.
		players.remove(name.toLowerCase()).closeInventory();
		broadcastMessage("§e" + name + " left the game");
	}

	/**
	 * Runs a command of plugin.yml, by name or alias in any case. When onCommand returns false the
	 * command's usage goes to the sender; when it throws, an internal-error message.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		if (!plugin.isEnabled()) {
			sender.sendMessage("Cannot execute command '" + words[0] + "' in plugin " + plugin.getName() + " - plugin is disabled.");
			return false;
		}
		try {
			if (!plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)) && command.getUsage() != null) {
				for (String line : command.getUsage().replace("<command>", words[0]).split("\n")) {
					sender.sendMessage(line);
				}
			}
		} catch (Throwable t) {
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			logger.log(Level.SEVERE, "Unhandled exception executing command '" + words[0] + "' in plugin " + plugin.getName(), t);
		}
		return true;
	}

	/** Runs task on server ticks, the first delay ticks from now (at least the next tick), then every period ticks. */
	public void schedule(Runnable task, long delay, long period) {
		tasks.put(task, new long[] { ticks + Math.max(1, delay), Math.max(1, period) });
	}

	public void cancel(Runnable task) {
		tasks.remove(task);
	}

	public void cancelTasks(Plugin plugin) {
		// The plugin argument is ignored and every task is dropped; Bukkit cancels only that
		// plugin's tasks.
		tasks.clear();
	}

	/** Lets count ticks pass, running the tasks due on each. */
	public void tick(int count) {
		for (int i = 0; i < count; i++) {
			ticks++;
			for (Map.Entry<Runnable, long[]> task : new ArrayList<Map.Entry<Runnable, long[]>>(tasks.entrySet())) {
				if (task.getValue()[0] <= ticks) {
					task.getValue()[0] += task.getValue()[1];
					try {
						task.getKey().run();
					} catch (RuntimeException e) {
						logger.log(Level.WARNING, "A scheduled task threw an exception", e);
					}
				}
			}
		}
	}
}
