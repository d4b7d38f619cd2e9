/*
 * Sends on-screen titles and tab-list header/footer text to one player by building Minecraft 1.8
 * chat components and writing packets straight to the player's connection. Send builds title and
 * subtitle packets. The tab-list path turns null text into empty text, escapes it into a JSON text
 * object, and fills the footer by reflection before sending one packet.
 */
package Title;

import TitleApi.Title;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Title1_8_R3 implements Title {

    /**
     * Sends four packets in turn: title text, timing, subtitle text, timing; the same
     * fadeIn/stay/fadeOut values go with both texts.
     */
    @Override
    public void Send(String Title, String SubTitle, int fadeIn, int stay, int fadeOut, Player p) {
        // Empty root component with the text appended as a sibling
        IChatBaseComponent chatTitle = IChatBaseComponent.ChatSerializer.a("{\"text\": \"\"}").a(Title);
        IChatBaseComponent chatSubtitle = IChatBaseComponent.ChatSerializer.a("{\"text\": \"\"}").a(SubTitle);
        PacketPlayOutTitle TitleS;
        PacketPlayOutTitle TitleLenght;
        PacketPlayOutTitle SubtitleS;
        PacketPlayOutTitle SubtitleLenght;

        TitleS = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, chatTitle);
        TitleLenght = new PacketPlayOutTitle(fadeIn, stay, fadeOut);
        SubtitleS = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, chatSubtitle);
        SubtitleLenght = new PacketPlayOutTitle(fadeIn, stay, fadeOut);
        ((CraftPlayer) p).getHandle().playerConnection.sendPacket(TitleS);
        ((CraftPlayer) p).getHandle().playerConnection.sendPacket(TitleLenght);
        ((CraftPlayer) p).getHandle().playerConnection.sendPacket(SubtitleS);
        ((CraftPlayer) p).getHandle().playerConnection.sendPacket(SubtitleLenght);
    }

    @Override
    public void SendHeaderAndFooter(Player p, String Header, String Footer) {
        // Takes the player first here but passes header and footer unchanged to the static helper.
        sendTablist(p, Header, Footer);
    }

    public static void sendTablist(Player p, String header, String footer)
    {
        // Null becomes empty because escapeJson would fail calling replace on null.
        if (header == null) {
            header = "";
        }
        if (footer == null) {
            footer = "";
        }

        PlayerConnection Connection = ((CraftPlayer) p).getHandle().playerConnection;

        // Text is spliced into the JSON string, so escaping keeps quotes from ending it early.
        IChatBaseComponent tabheader = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + escapeJson(header) + "\"}");
        IChatBaseComponent tabfooter = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + escapeJson(footer) + "\"}");

        PacketPlayOutPlayerListHeaderFooter THpacket = new PacketPlayOutPlayerListHeaderFooter(tabheader);

        // The packet has no constructor for the footer; set its private field "b" directly
        try {
            Field f = THpacket.getClass().getDeclaredField("b");
            f.setAccessible(true);
            f.set(THpacket, tabfooter);
        } catch (Exception e) {
            // The finally block still sends the packet after a failure, then carrying only the
            // header.
            e.printStackTrace();
        }finally {
            Connection.sendPacket(THpacket);
        }

    }

    // Escapes backslashes and quotes so the text stays inside the JSON string literal
    private static String escapeJson(String text) {
        // Backslashes go first: a"b\c becomes a\"b\\c, while escaping quotes first would double
        // the backslash just added before the quote.
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

}
