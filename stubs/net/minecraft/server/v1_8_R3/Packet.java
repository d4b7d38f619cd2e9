// Stand-in for the server: net.minecraft.server's v1_8_R3 packet.
package net.minecraft.server.v1_8_R3;

/**
 * Empty here; the server's packet declares reading, writing and handling.
 */
public interface Packet {
}
