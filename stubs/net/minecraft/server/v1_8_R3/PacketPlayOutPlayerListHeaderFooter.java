// Stand-in for the server: net.minecraft.server's v1_8_R3 tab-list packet; its footer b has no setter.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutPlayerListHeaderFooter implements Packet {
	private IChatBaseComponent a;
	private IChatBaseComponent b;

	public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent header) {
		a = header;
	}

	@Override
	public String toString() {
		// The server's packet has no such toString.
		return "PacketPlayOutPlayerListHeaderFooter header: " + a + " footer: " + b;
	}
}
