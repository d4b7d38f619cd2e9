// Stand-in for the server: net.minecraft.server's v1_8_R3 player entity, with its connection.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class EntityPlayer {
	public PlayerConnection playerConnection;

	public EntityPlayer(Player player) {
		// Built from a Bukkit player here; the server's constructor takes server, world and
		// profile.
		playerConnection = new PlayerConnection(player);
	}
}
