// Stand-in for the server: Bukkit's PluginManager, here a plain class. It calls each registered
// listener's @EventHandler methods whose parameter takes the event, once per registration.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<Listener>();

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	/** Disables the plugin and drops its listeners and tasks. */
	public void disablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).setEnabled(false);
		// Drops every listener, not only this plugin's as Bukkit does.
		listeners.clear();
		Bukkit.getServer().cancelTasks(plugin);
	}

	/** A handler that throws is logged, and the others still run. */
	public void callEvent(Event event) {
		for (Listener listener : new ArrayList<Listener>(listeners)) {
			// Handlers run in registration order, then in getMethods order, which Java leaves
			// unspecified; Bukkit orders them by priority.
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (InvocationTargetException | IllegalAccessException e) {
						Bukkit.getServer().getLogger().log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName()
								+ " to " + listener.getClass().getName(), e.getCause() == null ? e : e.getCause());
					}
				}
			}
		}
	}
}
