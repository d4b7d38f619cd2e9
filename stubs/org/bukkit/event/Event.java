// Stand-in for the server: Bukkit's Event. It also keeps the cancel flag of the events that are
// Cancellable in Bukkit.
package org.bukkit.event;

public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
