// Stand-in for the server: Bukkit's Inventory, here a plain class: its slots, its title and its viewers.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.HumanEntity;

public class Inventory {
	private final ItemStack[] items;
	private final String name;
	private final List<HumanEntity> viewers = new ArrayList<HumanEntity>();

	public Inventory(int size, String name) {
		items = new ItemStack[size];
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<HumanEntity> getViewers() {
		return viewers;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}
}
