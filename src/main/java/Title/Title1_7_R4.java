/*
 * Sends titles and tab-list text to one player by writing packets straight to that player's
 * v1_7_R4 connection. Each string becomes a chat component through text before it goes into a
 * packet, and the packets leave in a fixed order. Nothing is stored between calls, so one instance
 * can serve every player.
 */
package Title;

import TitleApi.Title;

import net.minecraft.server.v1_7_R4.ChatSerializer;
import net.minecraft.server.v1_7_R4.IChatBaseComponent;
import net.minecraft.server.v1_7_R4.PlayerConnection;

import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.spigotmc.ProtocolInjector.PacketTabHeader;
import org.spigotmc.ProtocolInjector.PacketTitle;

/**
 * Sender for v1_7_R4 internals, through the packets of the protocol patch that lets 1.8 clients
 * join; p must be a CraftPlayer or the cast throws.
 */
public class Title1_7_R4 implements Title {

    @Override
    public void Send(String Title, String SubTitle, int fadeIn, int stay, int fadeOut, Player p) {
        // The connection is looked up again on each call, so nothing ties an instance to one
        // player.
        PlayerConnection Connection = ((CraftPlayer) p).getHandle().playerConnection;

        // Packets go out as title, timing, subtitle, timing, as in Title1_8_R3.
        Connection.sendPacket(new PacketTitle(PacketTitle.Action.TITLE, text(Title)));
        // Each text packet is followed by the same timing, so the join in TitleTest expects TIMES
        // 10 70 20 twice.
        Connection.sendPacket(new PacketTitle(PacketTitle.Action.TIMES, fadeIn, stay, fadeOut));
        Connection.sendPacket(new PacketTitle(PacketTitle.Action.SUBTITLE, text(SubTitle)));
        Connection.sendPacket(new PacketTitle(PacketTitle.Action.TIMES, fadeIn, stay, fadeOut));
    }

    @Override
    public void SendHeaderAndFooter(Player p, String Header, String Footer) {
        ((CraftPlayer) p).getHandle().playerConnection.sendPacket(new PacketTabHeader(text(Header), text(Footer)));
    }

    // Empty root component with the text appended as a sibling, so quotes and backslashes need no escaping
    private static IChatBaseComponent text(String text) {
        // Only the constant root is parsed as JSON; the caller's text is appended as it is.
        return ChatSerializer.a("{\"text\": \"\"}").a(text);
    }
}
