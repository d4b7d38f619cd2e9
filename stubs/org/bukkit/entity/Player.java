// Stand-in for the server: Bukkit's Player, here a plain class that keeps its state and prints
// what it receives as [NAME] text.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class Player implements HumanEntity {
	/** Every message and every packet the player received, in order. */
	public final List<String> messages = new ArrayList<String>();
	public final List<Object> packets = new ArrayList<Object>();
	private final String name;
	private final Set<String> permissions = new HashSet<String>();
	private final Set<Player> hidden = new HashSet<Player>();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private final PlayerInventory inventory = new PlayerInventory();
	private InventoryView openInventory;
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private boolean allowFlight, flying;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public void receivePacket(Object packet) {
		packets.add(packet);
		System.out.println("[" + name + "] packet " + packet);
	}

	public void addPermission(String permission) {
		permissions.add(permission.toLowerCase());
	}

	public boolean hasPermission(String permission) {
		// Only added nodes count; Bukkit also grants operators everything and applies the defaults
		// of registered permissions.
		return permissions.contains(permission.toLowerCase());
	}

	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatchCommand(this, command);
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	/** Revoking flight also ends it. */
	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		flying &= flight;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean value) {
		// There is no check here, while Bukkit throws when flight is enabled without
		// getAllowFlight.
		flying = value;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		// Replaces the effect and returns true, while Bukkit keeps an existing effect of that type
		// and returns false.
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return effects.values();
	}

	/** Hiding oneself does nothing. */
	public void hidePlayer(Player player) {
		if (player != this) {
			hidden.add(player);
		}
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItem(inventory.getHeldItemSlot());
	}

	/** Closes the inventory open before, if any. */
	public InventoryView openInventory(Inventory inventory) {
		closeInventory();
		inventory.getViewers().add(this);
		return openInventory = new InventoryView(inventory, this);
	}

	public void closeInventory() {
		if (openInventory != null) {
			openInventory.getTopInventory().getViewers().remove(this);
		}
		openInventory = null;
	}

	/** The inventory the player has open, null for none. */
	public InventoryView getOpenInventory() {
		// Bukkit never returns null, giving the player's own inventory view instead.
		return openInventory;
	}
}
