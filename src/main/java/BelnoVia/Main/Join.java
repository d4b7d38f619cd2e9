/*
 * Listens for joins, chat and flight toggles, and takes every text and switch from the plugin's
 * main config. On join it can send a nine-line welcome, swap the broadcast join message for a
 * rank-specific one, run the player's lobby command and fill hotbar slots 0 and 1. Chat format and
 * join message are picked by permission checks run in a fixed order, where each later match
 * overwrites the earlier result. Flight toggles are gated by a config switch and a permission.
 */
package BelnoVia.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Join implements Listener {
	/**
	 * Set once by the constructor; every handler reads its config through it.
	 */
	Main plugin;

	public Join(Main instance) {
		this.plugin = instance;
	}

	@EventHandler
	public void JoinMessage(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if (this.plugin.getConfig().getBoolean("join-message")) {
			// Each of the keys join-line-1 to join-line-9 is sent as its own message, with "&"
			// turned into the "§" color prefix and %Player% into the player's name, so "&aHi
			// %Player%" becomes "§aHi Steve".
			p.sendMessage(this.plugin.getConfig().getString("join-line-1").replaceAll("&", "§").replaceAll("%Player%", p.getName()));
			p.sendMessage(this.plugin.getConfig().getString("join-line-2").replaceAll("&", "§").replaceAll("%Player%", p.getName()));
			p.sendMessage(this.plugin.getConfig().getString("join-line-3").replaceAll("&", "§").replaceAll("%Player%", p.getName()));
			p.sendMessage(this.plugin.getConfig().getString("join-line-4").replaceAll("&", "§").replaceAll("%Player%", p.getName()));
			p.sendMessage(this.plugin.getConfig().getString("join-line-5").replaceAll("&", "§").replaceAll("%Player%", p.getName()));
			p.sendMessage(this.plugin.getConfig().getString("join-line-6").replaceAll("&", "§").replaceAll("%Player%", p.getName()));
			p.sendMessage(this.plugin.getConfig().getString("join-line-7").replaceAll("&", "§").replaceAll("%Player%", p.getName()));
			p.sendMessage(this.plugin.getConfig().getString("join-line-8").replaceAll("&", "§").replaceAll("%Player%", p.getName()));
			p.sendMessage(this.plugin.getConfig().getString("join-line-9").replaceAll("&", "§").replaceAll("%Player%", p.getName()));

		}
	}

	@EventHandler
	public void onChatPlayerHub(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		// The base format for everyone; {player} and {message} become %1$s and %2$s, the
		// positional slots the chat event fills with display name and message, so "&7{player}:
		// {message}" becomes "§7%1$s: %2$s".
		e.setFormat(this.plugin.getConfig().getString("user-chat-format").replace("&", "§")
				.replace("{player}", "%1$s").replace("{message}", "%2$s"));
		// Checks run rank1, rank2, staff; each match replaces the format, so a player with both
		// rank2 and staff permissions gets the staff format.
		if (p.hasPermission("Hub.rank1")) {
			e.setFormat(this.plugin.getConfig().getString("rank1-chat-format").replace("&", "§")
					.replace("{player}", "%1$s").replace("{message}", "%2$s"));
		}
		if (p.hasPermission("Hub.rank2")) {
			e.setFormat(this.plugin.getConfig().getString("rank2-chat-format").replace("&", "§")
					.replace("{player}", "%1$s").replace("{message}", "%2$s"));
		}
		if (p.hasPermission("Hub.staff")) {
			e.setFormat(this.plugin.getConfig().getString("staff-chat-format").replace("&", "§")
					.replace("{player}", "%1$s").replace("{message}", "%2$s"));
		}
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// Allowing flight lets the client double-jump, which fires the toggle event handled by
		// PlayerFly.
		p.setAllowFlight(true);
		// The join broadcast stays suppressed unless player-join-message is on and the player
		// holds one of the three rank permissions.
		e.setJoinMessage(null);
		// Dispatched as the player, so Main.onCommand teleports them to the saved lobby or says it
		// is not set.
		p.performCommand("lobby");
		if(plugin.getConfig().getBoolean("player-join-message")) {
			// Same override order as chat: staff wins over rank2, which wins over rank1.
			if (p.hasPermission("Hub.rank1")) {
				e.setJoinMessage(
						this.plugin.getConfig().getString("rank1").replaceAll("&", "§").replaceAll("%Player%", p.getName()));
			}

			if (p.hasPermission("Hub.rank2")) {
				e.setJoinMessage(
						this.plugin.getConfig().getString("rank2").replaceAll("&", "§").replaceAll("%Player%", p.getName()));
			}

			if (p.hasPermission("Hub.staff")) {
				e.setJoinMessage(
						this.plugin.getConfig().getString("staff").replaceAll("&", "§").replaceAll("%Player%", p.getName()));
			}
		}
			// Overwrites whatever sits in slots 0 and 1 with a named compass and a named
			// workbench.
			if (this.plugin.getConfig().getBoolean("give-items")) {
				ItemStack selector = new ItemStack(Material.COMPASS);
				ItemMeta selectorMeta = selector.getItemMeta();
				selectorMeta.setDisplayName(this.plugin.getConfig().getString("selector-name").replace("&", "§"));
				selector.setItemMeta(selectorMeta);
				p.getInventory().setItem(0, selector);
				ItemStack settings = new ItemStack(Material.WORKBENCH);
				ItemMeta settingsMeta = settings.getItemMeta();
				settingsMeta.setDisplayName(this.plugin.getConfig().getString("settings-name").replace("&", "§"));
				settings.setItemMeta(settingsMeta);
				p.getInventory().setItem(1, settings);
			}



	}

	@EventHandler
	public void PlayerFly(PlayerToggleFlightEvent e) {
		Player p = e.getPlayer();
		// With fly off the event is left untouched.
		if (this.plugin.getConfig().getBoolean("fly")) {
			if (p.hasPermission("minecade.fly")) {
				p.setFlying(true);
				e.setCancelled(false);
				p.setAllowFlight(true);
			} else {
				// Denied players lose allowFlight as well, so they cannot retry until onJoin
				// grants it again on their next join.
				p.setFlying(false);
				p.setAllowFlight(false);
				e.setCancelled(true);
				p.sendMessage(this.plugin.getConfig().getString("deny-fly").replaceAll("&", "§"));
				p.sendMessage(this.plugin.getConfig().getString("store").replaceAll("&", "§"));
			}
		}
	}
}
