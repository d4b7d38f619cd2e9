// Stand-in for the server: net.minecraft.server's v1_7_R4 packet.
package net.minecraft.server.v1_7_R4;

/**
 * Empty here; the server's packet declares reading, writing and handling.
 */
public abstract class Packet {
}
