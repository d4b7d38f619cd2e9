// Stand-in for the server: Bukkit's Material, with the materials the plugin names.
package org.bukkit;

public enum Material {
	COMPASS, WORKBENCH, EYE_OF_ENDER, PAPER, EXP_BOTTLE, STAINED_CLAY, STAINED_GLASS, STONE_PLATE
}
