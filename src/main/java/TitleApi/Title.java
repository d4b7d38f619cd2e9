/*
 * Callers send titles and tab-list text through this, and each implementation writes one server
 * version's packets.
 */
package TitleApi;

import org.bukkit.entity.Player;

/**
 * Version-specific way to send titles and tab-list text.
 */
public interface Title {

    void Send(String TopMessage, String BottomMessage, int fadeIn, int stay, int fadeOut, Player p);

    void SendHeaderAndFooter(Player p, String Header, String Footer);

}
