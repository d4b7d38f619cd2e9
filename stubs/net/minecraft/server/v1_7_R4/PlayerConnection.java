// Stand-in for the server: net.minecraft.server's v1_7_R4 connection, which hands each packet to the player.
package net.minecraft.server.v1_7_R4;

import org.bukkit.entity.Player;

public class PlayerConnection {
	private final Player player;

	public PlayerConnection(Player player) {
		this.player = player;
	}

	public void sendPacket(Packet packet) {
		// Goes straight to the player here, not over the network as on a server.
		player.receivePacket(packet);
	}
}
