// Stand-in for the server: Bukkit's PlayerInventory, 36 slots with hotbar 0-8.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	private int heldItemSlot;

	public PlayerInventory() {
		super(36, "container.inventory");
	}

	public int getHeldItemSlot() {
		return heldItemSlot;
	}

	public void setHeldItemSlot(int slot) {
		// No 0-8 check, which Bukkit enforces by throwing.
		heldItemSlot = slot;
	}
}
