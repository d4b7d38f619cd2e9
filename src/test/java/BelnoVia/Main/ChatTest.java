/*
 * Plays joins and chat lines on a fresh test server and compares the exact lines a listener
 * receives: the rank prefix on each chat line, and hidden chat affecting only the player who hid
 * it.
 */
package BelnoVia.Main;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChatTest extends ServerTest {

	@Test
	public void chatIsFormattedByRankAndStaffWins() {
		act("join Alex", "join Bob Hub.rank2", "join Carl Hub.rank1 Hub.rank2 Hub.staff");
		take("Alex");
		act("chat Alex hello", "chat Bob hi", "chat Carl hey");
		assertEquals(asList("§7Alex: §fhello", "§b[Rank2] Bob: §fhi", "§c[Staff] Carl: §fhey"), take("Alex"));
	}

	@Test
	public void hiddenChatSkipsOnlyThoseWhoHidIt() {
		// Holding slot 1 and using it opens the settings menu, as in MenuTest, before its toggles
		// are clicked.
		act("join Alex", "join Bob", "join Carl", "hold Alex 1", "use Alex");
		take("Alex");
		take("Carl");
		act("click Alex 23", "chat Bob hi");
		assertEquals(asList("§cYou no longer see the chat."), take("Alex"));
		assertEquals(asList("§7Bob: §fhi"), take("Carl"));
		act("click Alex 21", "chat Bob again");
		assertEquals(asList("§aYou now see the chat.", "§7Bob: §fagain"), take("Alex"));
	}
}
