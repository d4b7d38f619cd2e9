/*
 * Checks the title and tab-list packets a join sends on both supported versions by their printed
 * form, and that quotes and backslashes in the configured header reach the packet untouched.
 */
package BelnoVia.Main;

import static org.junit.Assert.assertEquals;

import org.bukkit.craftbukkit.Console;
import org.junit.Test;

public class TitleTest extends ServerTest {

	@Test
	public void joinSendsTitleAndTabList() {
		act("join Alex");
		// The first five packets are title, timing, subtitle, timing and tab list, with timing 10,
		// 70, 20.
		assertEquals("[PacketPlayOutTitle TITLE: §6§lWelcome, PacketPlayOutTitle TIMES 10 70 20, "
				+ "PacketPlayOutTitle SUBTITLE: §7to the hub, Alex, PacketPlayOutTitle TIMES 10 70 20, "
				+ "PacketPlayOutPlayerListHeaderFooter header: §6§lThe Hub footer: §7Have fun, Alex!]",
				player("Alex").packets.subList(0, 5).toString());
	}

	@Test
	public void v1_7_R4SendsThroughTitle1_7_R4() throws Exception {
		// On v1_7_R4 the same join goes out as the protocol patch's PacketTitle and
		// PacketTabHeader.
		console = new Console(folder.newFolder(), "v1_7_R4");
		act("join Alex");
		assertEquals("[PacketTitle TITLE: §6§lWelcome, PacketTitle TIMES 10 70 20, PacketTitle SUBTITLE: §7to the hub, Alex, "
				+ "PacketTitle TIMES 10 70 20, PacketTabHeader header: §6§lThe Hub footer: §7Have fun, Alex!]",
				player("Alex").packets.subList(0, 5).toString());
	}

	@Test
	public void aTabHeaderKeepsQuotesAndBackslashes() {
		Main.getInstance().getConfig().set("header", "say \"hi\" \\ bye");
		act("join Alex");
		assertEquals("PacketPlayOutPlayerListHeaderFooter header: say \"hi\" \\ bye footer: §7Have fun, Alex!",
				player("Alex").packets.get(4).toString());
	}
}
