/*
 * Builds a 36-slot settings menu and handles clicks in it by slot. The clicks run the lobby
 * commands, change which players the clicker can see, and toggle chat, vanish and private
 * messages. openGUI fills fixed slots from config names and starts repeating tasks that keep the
 * lobby and private-message items current. ClickInventory matches any inventory whose title equals
 * name and dispatches on the raw slot. Toggle state lives in the static sets Main.disableChat,
 * Main.hide and Main.disablemsg, which the click handler writes and the slot-31 tasks read. The
 * constructor must run before openGUI, because openGUI and its tasks read the static plugin.
 */
package Menu;

import BelnoVia.Main.Main;

import java.util.Arrays;
import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class NavInv implements Listener {

	/**
	 * Static so that the static openGUI and its tasks can reach the config; each construction
	 * overwrites it.
	 */
	static Main plugin;

	public NavInv(Main instance) {
		plugin = instance;
	}

	private static String Color(String input) {
		return ChatColor.translateAlternateColorCodes('&', input);
	}

	/**
	 * Serves both as the menu title and as the key ClickInventory matches, so any inventory with
	 * this exact title gets the same click handling.
	 */
	public static String name = "Lobby Settings";

	/**
	 * The same status line and empty spacer line go into every lobby item's lore.
	 */
	public static String status = (Color("&f&lSTATUS &7- &aOnline"));
	public static String blank = (Color(""));

	public static HashSet<String> glow = new HashSet<String>();


	/**
	 * Layout in the 36 slots: lobbies at 3–5, visibility at 12–14, chat and vanish at 21–23, the
	 * private-message toggle at 31. Every call starts five repeating tasks that write into this
	 * one inventory, each cancelling itself once p no longer has it open.
	 */
	public static void openGUI(final Player p) {


		// 9 * 4 gives four rows of nine, 36 slots, with no holder.
		final Inventory nav = Bukkit.createInventory(null, 9 * 4, name);

		final ItemStack ViewRank = new ItemStack(Material.EYE_OF_ENDER);
		final ItemMeta ViewRankM = ViewRank.getItemMeta();

		final ItemStack ViewAll = new ItemStack(Material.EYE_OF_ENDER);
		final ItemMeta ViewAllM = ViewAll.getItemMeta();

		final ItemStack HideAll = new ItemStack(Material.EYE_OF_ENDER);
		final ItemMeta HideAllM = HideAll.getItemMeta();

		// replaceAll takes a regex, but "&" has no special meaning there, so every "&" becomes
		// "§".
		HideAllM.setDisplayName(plugin.getConfig()
				.getString("HideAll-item-name").replaceAll("&", "§"));
		HideAll.setItemMeta(HideAllM);

		ViewRankM.setDisplayName(plugin.getConfig()
				.getString("ShowRank-item-name").replaceAll("&", "§"));
		ViewRank.setItemMeta(ViewRankM);

		ViewAllM.setDisplayName(plugin.getConfig().getString("ViewAll-item-name")
				.replaceAll("&", "§"));
		ViewAll.setItemMeta(ViewAllM);

		final ItemStack ViewAllChat = new ItemStack(Material.PAPER);

		final ItemMeta ViewAllChatM = ViewAllChat.getItemMeta();

		final ItemStack Vanish = new ItemStack(Material.EXP_BOTTLE);

		final ItemMeta VanishM = Vanish.getItemMeta();

		final ItemStack HideAllChat = new ItemStack(Material.PAPER);

		final ItemMeta HideAllChatM = HideAllChat.getItemMeta();

		ViewAllChatM.setDisplayName(plugin.getConfig()
				.getString("ViewAllChat-item-name").replaceAll("&", "§"));
		ViewAllChat.setItemMeta(ViewAllChatM);

		VanishM.setDisplayName(plugin.getConfig()
				.getString("Vanish-item-name").replaceAll("&", "§"));
		Vanish.setItemMeta(VanishM);

		HideAllChatM.setDisplayName(plugin.getConfig()
				.getString("HideAllChat-item-name").replaceAll("&", "§"));

		HideAllChat.setItemMeta(HideAllChatM);

		nav.setItem(21, ViewAllChat);
		nav.setItem(22, Vanish);
		nav.setItem(23, HideAllChat);
		
		nav.setItem(12, ViewAll);
		nav.setItem(13, ViewRank);
		nav.setItem(14, HideAll);

		// runTaskTimer(plugin, 0L, 15L) first runs on the next tick and then every 15 ticks. The
		// openInventory call at the end of openGUI therefore happens before this check runs.
		// Closing the menu cancels the task on its next run.
		new BukkitRunnable() {
			public void run() {
				if (!nav.getViewers().contains(p)) {
					cancel();
				} else if (plugin.getConfig().getBoolean("lobby-1-item")) {
					final ItemStack Lobby1 = new ItemStack(
							Material.STAINED_CLAY, 1, DyeColor.GREEN
									.getWoolData());
					final ItemMeta Lobby1M = Lobby1.getItemMeta();
					// Rebuilt on each run so the count stays live; with 12 online and a maximum of
					// 100 it reads "PLAYERS - 12 / 100" in color.
					final String players = (Color("&f&lPLAYERS &7- "
							+ Bukkit.getOnlinePlayers().size() + " &7/ " + Bukkit
								.getMaxPlayers()));

					Lobby1M.setDisplayName(Color("&6&lLobby 1"));

					Lobby1M.setLore(Arrays.asList(status, blank, players));

					Lobby1.setItemMeta(Lobby1M);

					nav.setItem(3,Lobby1);
				}
			}
		}.runTaskTimer(plugin, 0L, 15L);
		new BukkitRunnable() {
			public void run() {
				if (!nav.getViewers().contains(p)) {
					cancel();
				} else if (plugin.getConfig().getBoolean("lobby-2-item")) {
					// Same as the lobby 1 task, driven by lobby-2-item and writing slot 4.
					final ItemStack Lobby1 = new ItemStack(
							Material.STAINED_CLAY, 1, DyeColor.GREEN
									.getWoolData());
					final ItemMeta Lobby1M = Lobby1.getItemMeta();
					final String players = (Color("&f&lPLAYERS &7- "
							+ Bukkit.getOnlinePlayers().size() + " &7/ " + Bukkit
								.getMaxPlayers()));

					Lobby1M.setDisplayName(Color("&6&lLobby 2"));

					Lobby1M.setLore(Arrays.asList(status, blank, players));

					Lobby1.setItemMeta(Lobby1M);

					nav.setItem(4,Lobby1);
				}
			}
		}.runTaskTimer(plugin, 0L, 15L);
		new BukkitRunnable() {
			public void run() {
				if (!nav.getViewers().contains(p)) {
					cancel();
				} else if (plugin.getConfig().getBoolean("lobby-3-item")) {
					// Same again, driven by lobby-3-item and writing slot 5.
					final ItemStack Lobby1 = new ItemStack(
							Material.STAINED_CLAY, 1, DyeColor.GREEN
									.getWoolData());
					final ItemMeta Lobby1M = Lobby1.getItemMeta();
					final String players = (Color("&f&lPLAYERS &7- "
							+ Bukkit.getOnlinePlayers().size() + " &7/ " + Bukkit
								.getMaxPlayers()));

					Lobby1M.setDisplayName(Color("&6&lLobby 3"));

					Lobby1M.setLore(Arrays.asList(status, blank, players));

					Lobby1.setItemMeta(Lobby1M);

					nav.setItem(5,Lobby1);
				}
			}
		}.runTaskTimer(plugin, 0L, 15L);
		// Two 10-tick tasks share slot 31, and each writes only its own state. This one paints
		// green glass while p is not in Main.disablemsg. The task below paints red glass while p
		// is in it. A toggle therefore shows within about 10 ticks.
		new BukkitRunnable() {
			public void run() {
				if (!nav.getViewers().contains(p)) {
					cancel();
				} else if (Main.disablemsg.contains(p)) {
					return;

				} else if (!Main.disablemsg.contains(p)) {

					final ItemStack DisableMSG = new ItemStack(
							Material.STAINED_GLASS, 1, DyeColor.GREEN
									.getWoolData());

					final ItemMeta DisableMSGM = DisableMSG.getItemMeta();

					DisableMSGM.setDisplayName(plugin.getConfig()
							.getString("TogglePM-item-name")
							.replaceAll("&", "§"));

					DisableMSG.setItemMeta(DisableMSGM);

					nav.setItem(31,DisableMSG);

				}
			}
		}.runTaskTimer(plugin, 0L, 10L);
		new BukkitRunnable() {
			public void run() {
				if (!nav.getViewers().contains(p)) {
					cancel();
				} else if (Main.disablemsg.contains(p)) {
					// Red glass marks private messages as disabled for p.
					final ItemStack EnableMSG = new ItemStack(
							Material.STAINED_GLASS, 1, DyeColor.RED
									.getWoolData());

					final ItemMeta EnableMSGM = EnableMSG.getItemMeta();

					EnableMSGM.setDisplayName(plugin.getConfig()
							.getString("TogglePM-item-name")
							.replaceAll("&", "§"));

					EnableMSG.setItemMeta(EnableMSGM);

					nav.setItem(31, EnableMSG);

				} else if (!Main.disablemsg.contains(p)) {
					return;
				}
			}
		}.runTaskTimer(plugin, 0L, 10L);
		p.openInventory(nav);
	}

	@EventHandler
	public void ClickInventory(InventoryClickEvent e) {


		// The cast assumes the clicker is a Player.
		final Player p = (Player) e.getWhoClicked();

		// getRawSlot counts the menu's 36 slots first, so the player's own inventory below it never
		// matches. Cancelling keeps the item from being taken out.
		if (e.getInventory().getName().equals(name) && e.getRawSlot() == 3)
			if (e.isRightClick() || e.isLeftClick()) {
				e.setCancelled(true);
				p.performCommand(plugin.getConfig()
						.getString("lobby-1-item-command").replaceAll("&", "§"));

				

			}

		if (e.getInventory().getName().equals(name) && e.getRawSlot() == 4)
			if (e.isRightClick() || e.isLeftClick()) {
				e.setCancelled(true);
				p.performCommand(plugin.getConfig()
						.getString("lobby-2-item-command").replaceAll("&", "§"));

				

			}

		if (e.getInventory().getName().equals(name) && e.getRawSlot() == 5)
			if (e.isRightClick() || e.isLeftClick()) {
				e.setCancelled(true);
				p.performCommand(plugin.getConfig()
						.getString("lobby-3-item-command").replaceAll("&", "§"));


			}
		if (e.getInventory().getName().equals(name) && e.getRawSlot() == 12)
			if (e.isRightClick() || e.isLeftClick()) {
				e.setCancelled(true);

				// Includes p itself among the online players.
				for (Player players : Bukkit.getOnlinePlayers()) {
					p.showPlayer(players);
				}

				p.sendMessage(plugin.getConfig()
						.getString("view-all-players")
						.replaceAll("&", "§"));

			}

		if (e.getInventory().getName().equals(name) && e.getRawSlot() == 13)
			if (e.isRightClick() || e.isLeftClick()) {
				e.setCancelled(true);

				p.sendMessage(plugin.getConfig()
						.getString("view-ranked-players")
						.replaceAll("&", "§"));

				// Each online player is shown if they hold Hub.visibility and hidden otherwise, so
				// only permitted players stay visible to p.
				for (Player players : Bukkit.getOnlinePlayers()) {
					if (players.hasPermission("Hub.visibility")) {
						p.showPlayer(players);

					} else if (!players.hasPermission("Hub.visibility")) {
						p.hidePlayer(players);

					}
				}

			}

		if (e.getInventory().getName().equals(name) && e.getRawSlot() == 14)
			if (e.isRightClick() || e.isLeftClick()) {
				e.setCancelled(true);

				// Changes only what p sees; the others still see p.
				for (Player players : Bukkit.getOnlinePlayers()) {
					p.hidePlayer(players);
				}

				p.sendMessage(plugin.getConfig()
						.getString("hide-all-players")
						.replaceAll("&", "§"));

			}
		if (e.getInventory().getName().equals(name) && e.getRawSlot() == 21)
			if (e.isRightClick() || e.isLeftClick()) {
				e.setCancelled(true);

				p.sendMessage(plugin.getConfig().getString("view-all-chat")
						.replaceAll("&", "§"));

				// Undoes the add done by the slot-23 click.
				Main.disableChat.remove(p);

			}
		
		// Main.hide membership decides whether the click vanishes or unvanishes p. The event is
		// cancelled before the permission check, so an unpermitted click still cannot move the
		// item.
		if (e.getInventory().getName().equals(name) && e.getRawSlot() == 22
				&& (e.isRightClick() || e.isLeftClick())) {

			if (!Main.hide.contains(p)) {
				e.setCancelled(true);

				if (p.hasPermission("Hub.vanish")) {
					e.setCancelled(true);

					p.sendMessage(plugin.getConfig()
							.getString("vanish-player-enabled-message")
							.replaceAll("&", "§"));

					// 100000 ticks is about 83 minutes at 20 ticks per second; amplifier 0 is the
					// first level.
					p.addPotionEffect(new PotionEffect(
							PotionEffectType.INVISIBILITY, 100000, 0));
					Main.hide.add(p);
					for (Player players : Bukkit.getOnlinePlayers()) {
						

						// Hides p from every online player, which also covers p itself.
						players.hidePlayer(p);
					}

				} else if (!p.hasPermission("Hub.vanish")) {
					p.sendMessage("§cYou don't have permissions to do that!");

				}

			} else if (Main.hide.contains(p)
					&& e.getInventory().getName().equals(name)
					&& e.getRawSlot() == 22) {

				if (e.isRightClick() || e.isLeftClick()) {
					e.setCancelled(true);

					if (p.hasPermission("Hub.vanish")) {
						e.setCancelled(true);

						// Reverses the vanish: removes the invisibility effect, takes p out of
						// Main.hide and shows p to every online player.
						p.removePotionEffect(PotionEffectType.INVISIBILITY);
						Main.hide.remove(p);
						for (Player players : Bukkit.getOnlinePlayers()) {

							players.showPlayer(p);
						}

						p.sendMessage(plugin.getConfig()
								.getString("vanish-player-disabled-message")
								.replaceAll("&", "§"));

					} else if (!p.hasPermission("Hub.vanish")) {
						p.sendMessage("§cYou don't have permissions to do that!");

					}
				}
			}
		}
		if (e.getInventory().getName().equals(name) && e.getRawSlot() == 23)
			if (e.isRightClick() || e.isLeftClick()) {
				e.setCancelled(true);

				p.sendMessage(plugin.getConfig().getString("hide-all-chat")
						.replaceAll("&", "§"));

				Main.disableChat.add(p);
			}

		// Toggles p's membership in Main.disablemsg, which the slot-31 tasks in openGUI read to
		// repaint the glass color.
		if (e.getInventory().getName().equals(name) && e.getRawSlot() == 31
				&& (e.isRightClick() || e.isLeftClick())) {

			if (!Main.disablemsg.contains(p)) {

				e.setCancelled(true);

				p.sendMessage(plugin.getConfig().getString("pm-disabled")
						.replaceAll("&", "§"));

				Main.disablemsg.add(p);

			} else if (Main.disablemsg.contains(p)) {
				if (e.isRightClick() || e.isLeftClick()) {
					e.setCancelled(true);

					p.sendMessage(plugin.getConfig().getString("pm-enabled")
							.replaceAll("&", "§"));

					Main.disablemsg.remove(p);
				}
			}
		}
	}
}
