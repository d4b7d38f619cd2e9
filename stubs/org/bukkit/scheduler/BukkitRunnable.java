// Stand-in for the server: Bukkit's BukkitRunnable, here its own task on the server's ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable, BukkitTask {

	public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		// Ignores the plugin; Bukkit throws if already scheduled.
		Bukkit.getServer().schedule(this, delay, period);
		return this;
	}

	public synchronized void cancel() {
		Bukkit.getServer().cancel(this);
	}
}
