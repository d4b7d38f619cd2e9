// Stand-in for the server: the 1.7.10 protocol patch that lets 1.8 clients join, with its title and tab-list packets.
package org.spigotmc;

import net.minecraft.server.v1_7_R4.IChatBaseComponent;
import net.minecraft.server.v1_7_R4.Packet;

public class ProtocolInjector {

	/**
	 * This stub has no write method, so the packet is only printed.
	 */
	public static class PacketTitle extends Packet {
		private final Action action;
		private final IChatBaseComponent text;
		private final int fadeIn, stayTime, fadeOut;

		public PacketTitle(Action action, IChatBaseComponent text) {
			this.action = action;
			this.text = text;
			fadeIn = stayTime = fadeOut = -1;
		}

		public PacketTitle(Action action, int fadeIn, int stayTime, int fadeOut) {
			this.action = action;
			text = null;
			this.fadeIn = fadeIn;
			this.stayTime = stayTime;
			this.fadeOut = fadeOut;
		}

		@Override
		public String toString() {
			return "PacketTitle " + action + (action == Action.TIMES ? " " + fadeIn + " " + stayTime + " " + fadeOut : ": " + text);
		}

		/**
		 * Spigot's enum also has CLEAR and RESET, which this stub lacks.
		 */
		public enum Action {
			TITLE, SUBTITLE, TIMES
		}
	}

	public static class PacketTabHeader extends Packet {
		private final IChatBaseComponent header, footer;

		public PacketTabHeader(IChatBaseComponent header, IChatBaseComponent footer) {
			this.header = header;
			this.footer = footer;
		}

		@Override
		public String toString() {
			return "PacketTabHeader header: " + header + " footer: " + footer;
		}
	}
}
