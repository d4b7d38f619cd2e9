// Stand-in for the server: Bukkit's DyeColor, with the wool data of the colours the plugin names.
package org.bukkit;

public enum DyeColor {
	GREEN(13), RED(14);

	private final byte woolData;

	DyeColor(int woolData) {
		this.woolData = (byte) woolData;
	}

	public byte getWoolData() {
		return woolData;
	}
}
