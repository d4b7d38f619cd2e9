/*
 * Keeps the Main it is built with and reacts to no events.
 */
package BelnoVia.Main;

import org.bukkit.event.Listener;

/**
 * Listener that keeps the plugin, as Join does. It has no handlers.
 */
public class Utils implements Listener {
	Main plugin;

	public Utils(Main instance) {
		this.plugin = instance;
	}
}
