// Stand-in for the server: its start and console. It makes the server of the version that the
// property server.version names (v1_8_R3 by default, or v1_7_R4; any other gives a server whose
// package names no version), loads the plugin, then plays the players, one action a line:
// join NAME [PERMISSION ...], quit NAME, chat NAME TEXT, use NAME, hold NAME SLOT, step NAME,
// fly NAME, click NAME SLOT, close NAME, move NAME WORLD X Y Z YAW PITCH, wait TICKS, show NAME,
// console COMMAND. It is also the console's command sender, printing what it gets as [CONSOLE] text.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.inventory.Inventory;

public class Console implements CommandSender {
	public final Server server;
	/** Every message the console received, in order. */
	public final List<String> messages = new ArrayList<String>();

	/** Starts the server with folder as its folder and loads the plugin. */
	public Console(File folder, String version) throws Exception {
		Server made;
		try {
			made = (Server) Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer").newInstance();
		} catch (ClassNotFoundException e) {
			made = new Server();
		}
		server = made;
		Bukkit.setServer(server);
		server.load(folder);
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(new File("."), System.getProperty("server.version", "v1_8_R3"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!line.trim().isEmpty()) {
				console.act(line.trim());
			}
		}
	}

	public void act(String line) {
		System.out.println("> " + line);
		String[] words = line.split(" ");
		Player p = words.length > 1 ? server.getPlayer(words[1]) : null;
		try {
			switch (words[0]) {
			case "join":
				server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
				break;
			case "quit":
				server.quit(p.getName());
				break;
			case "chat":
				chat(p, line.split(" ", 3)[2]);
				break;
			case "use":
				server.getPluginManager().callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, null));
				break;
			case "hold":
				p.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
				break;
			case "step":
				server.getPluginManager().callEvent(new PlayerInteractEvent(p, Action.PHYSICAL, new Block(Material.STONE_PLATE)));
				break;
			case "fly":
				if (p.getAllowFlight()) {
					PlayerToggleFlightEvent event = new PlayerToggleFlightEvent(p);
					server.getPluginManager().callEvent(event);
					// Flying is always set to true unless the event is cancelled, so this action
					// only starts flight, while on the server the same toggle also ends it for a
					// player already flying.
					p.setFlying(!event.isCancelled());
				}
				break;
			case "click":
				if (p.getOpenInventory() != null) {
					server.getPluginManager().callEvent(new InventoryClickEvent(p.getOpenInventory(), Integer.parseInt(words[2])));
				}
				break;
			case "close":
				p.closeInventory();
				break;
			case "console":
				server.dispatchCommand(this, line.split(" ", 2)[1]);
				break;
			case "move":
				p.teleport(new Location(server.getWorld(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
						Double.parseDouble(words[5]), Float.parseFloat(words[6]), Float.parseFloat(words[7])));
				break;
			case "wait":
				server.tick(Integer.parseInt(words[1]));
				break;
			case "show":
				show(p);
				break;
			default:
				System.out.println("Unknown action " + words[0]);
			}
		} catch (RuntimeException e) {
			System.out.println("Cannot " + line + ": " + e);
		}
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[CONSOLE] " + message);
	}

	public String getName() {
		return "CONSOLE";
	}

	/** Text starting with / is a command; other text is chat, sent to the recipients unless cancelled. */
	private void chat(Player p, String text) {
		if (text.startsWith("/")) {
			server.getLogger().info(p.getName() + " issued server command: " + text);
			p.performCommand(text.substring(1));
			return;
		}
		// The chat event is fired on the calling thread, while the server fires
		// AsyncPlayerChatEvent off its main thread.
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(p, text, new LinkedHashSet<Player>(server.getOnlinePlayers()));
		server.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			String message = String.format(event.getFormat(), p.getDisplayName(), event.getMessage());
			server.getLogger().info(message);
			for (Player recipient : event.getRecipients()) {
				recipient.sendMessage(message);
			}
		}
	}

	private void show(Player p) {
		StringBuilder unseen = new StringBuilder();
		for (Player other : server.getOnlinePlayers()) {
			if (!p.canSee(other)) {
				unseen.append(' ').append(other.getName());
			}
		}
		System.out.println(p.getName() + " at " + p.getLocation() + ", allowed to fly " + p.getAllowFlight() + ", flying "
				+ p.isFlying() + ", velocity " + p.getVelocity() + ", effects " + p.getActivePotionEffects() + ", can't see:" + unseen);
		print("hotbar", p.getInventory(), 9);
		if (p.getOpenInventory() != null) {
			Inventory open = p.getOpenInventory().getTopInventory();
			print(open.getName(), open, open.getSize());
		}
	}

	private static void print(String title, Inventory inventory, int slots) {
		for (int slot = 0; slot < slots; slot++) {
			if (inventory.getItem(slot) != null) {
				System.out.println("  " + title + " " + slot + ": " + inventory.getItem(slot));
			}
		}
	}
}
