/*
 * Reacts to players' interactions with specially named held items by opening the settings menu or
 * running configured commands. The held item's display name is compared, ignoring case, with the
 * configured settings-name or selector-name after each "&" is turned into "§". The settings item
 * opens NavInv's menu when settings-menu is true and runs settings-command when it is false. The
 * selector item runs selector-command, but only while settings-menu is true. Config values are
 * read anew on every event, so edits take effect without re-registering the listener.
 */
package Menu;

import BelnoVia.Main.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Interact implements Listener {

	/**
	 * Source of the config read on every interaction; set once by the constructor.
	 */
	Main plugin;

	public Interact(Main instance) {
		plugin = instance;
	}

	@EventHandler
	public void InteractI(PlayerInteractEvent e) {

		final Player p = e.getPlayer();

		if (plugin.getConfig().getBoolean("settings-menu")) {
			if (p.getItemInHand() != null) {
				if (p.getItemInHand().hasItemMeta()) {
					if (p.getItemInHand().getItemMeta().hasDisplayName()) {
						// The "&" to "§" swap lets a configured name like "&6Settings" match an
						// item whose name was colored with "§6Settings".
						if (p.getItemInHand()
								.getItemMeta()
								.getDisplayName()
								.equalsIgnoreCase(
										plugin.getConfig()
												.getString("settings-name")
												.replace("&", "§"))
								&& (p.getItemInHand().equals(Material.WORKBENCH)
								|| e.getAction() == Action.RIGHT_CLICK_AIR
								|| e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
							// Any right click, on air or on a block, with the matching name
							// reaches this call.
							NavInv.openGUI(p);
						}
					}
				}
			}
		} else if (!plugin.getConfig().getBoolean("settings-menu") == true
				&& p.getItemInHand() != null && p.getItemInHand().hasItemMeta()
				&& p.getItemInHand().getItemMeta().hasDisplayName()
				&& p.getItemInHand().getItemMeta().getDisplayName()
						.equalsIgnoreCase(plugin.getConfig().getString("settings-name").replace("&", "§"))
				&& (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
			// With settings-menu off, the settings item runs settings-command instead of opening
			// the menu.
			p.performCommand(plugin.getConfig().getString("settings-command")
					.replace("&", "§"));
		}

		// Runs after the settings check; if both configured names are equal, both actions fire on
		// one click.
		if (plugin.getConfig().getBoolean("settings-menu")) {
			if (p.getItemInHand() != null) {
				if (p.getItemInHand().hasItemMeta()) {
					if (p.getItemInHand().getItemMeta().hasDisplayName()) {
						if (p.getItemInHand()
								.getItemMeta()
								.getDisplayName()
								.equalsIgnoreCase(
										plugin.getConfig()
												.getString("selector-name")
												.replace("&", "§"))
								&& (p.getItemInHand().equals(Material.COMPASS)
								|| e.getAction() == Action.RIGHT_CLICK_AIR
								|| e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
							p.performCommand(plugin.getConfig()
									.getString("selector-command")
									.replace("&", "§"));
						}
					}
				}
			}
		}
	}
}
