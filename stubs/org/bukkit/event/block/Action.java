// Stand-in for the server: Bukkit's Action of an interact event.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR, PHYSICAL
}
