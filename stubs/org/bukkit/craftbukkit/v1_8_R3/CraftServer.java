// Stand-in for the server: CraftBukkit's v1_8_R3 server, whose players are CraftPlayers of v1_8_R3.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class CraftServer extends Server {

	@Override
	protected Player newPlayer(String name) {
		return new CraftPlayer(name);
	}
}
