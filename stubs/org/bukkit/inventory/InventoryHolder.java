// Stand-in for the server: Bukkit's InventoryHolder.
package org.bukkit.inventory;

public interface InventoryHolder {
}
