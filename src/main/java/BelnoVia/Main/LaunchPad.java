/*
 * Watches player interactions and, when a stone pressure plate is triggered physically, replaces
 * the player's velocity outright.
 */
package BelnoVia.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Listener for launch pads: a player who steps on a stone pressure plate is launched forward and
 * up, the way they look.
 */
public class LaunchPad implements Listener {
	Main plugin;

	public LaunchPad(Main instance) {
		this.plugin = instance;
	}

	@EventHandler
	public void onLaunchPad(PlayerInteractEvent e) {
		if (e.getAction() == Action.PHYSICAL && e.getClickedBlock().getType() == Material.STONE_PLATE) {
			Player p = e.getPlayer();
			// The unit look direction is doubled, then Y is overwritten with 1, so pitch never
			// adds lift; yaw 90 and pitch 0 give (-2, 1, 0).
			p.setVelocity(p.getLocation().getDirection().multiply(2).setY(1));
		}
	}
}
