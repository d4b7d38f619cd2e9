// Stand-in for the server: net.minecraft.server's v1_8_R3 title packet.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle implements Packet {
	private final EnumTitleAction a;
	private final IChatBaseComponent b;
	private final int c, d, e;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
		this(action, text, -1, -1, -1);
	}

	public PacketPlayOutTitle(int fadeIn, int stay, int fadeOut) {
		this(EnumTitleAction.TIMES, null, fadeIn, stay, fadeOut);
	}

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
		a = action;
		b = text;
		c = fadeIn;
		d = stay;
		e = fadeOut;
	}

	@Override
	public String toString() {
		return "PacketPlayOutTitle " + a + (a == EnumTitleAction.TIMES ? " " + c + " " + d + " " + e : ": " + b);
	}

	public enum EnumTitleAction {
		/**
		 * CLEAR and RESET, which the server's enum also has, are left out here.
		 */
		TITLE, SUBTITLE, TIMES
	}
}
