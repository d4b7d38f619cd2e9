// Stand-in for the server: Bukkit's Listener.
package org.bukkit.event;

public interface Listener {
}
