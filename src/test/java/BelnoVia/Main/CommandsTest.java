/*
 * Drives the plugin's commands through chat lines and the console and checks the replies word for
 * word: the /hub+ help, saving and using the lobby, the spawn.yml it writes, and private messages,
 * replies and their refusals.
 */
package BelnoVia.Main;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.Test;

public class CommandsTest extends ServerTest {

	@Test
	public void hubPlusHintsListsAndRefusesTwoArguments() {
		act("join Alex");
		take("Alex");
		// A bare /hub+ only hints; with cmds it lists, and any second argument is refused.
		act("chat Alex /hub+");
		assertEquals(asList("§f§l(!) §cTry to use §b/hub+ commands/cmds."), take("Alex"));
		act("chat Alex /hub+ cmds");
		List<String> list = take("Alex");
		// Thirteen lines, the second being the /setlobby entry that MenuTest also expects from the
		// game selector.
		assertEquals(13, list.size());
		assertEquals("§e§l(!) §c/setlobby §f[sets the lobby location]", list.get(1));
		act("chat Alex /hub+ commands now");
		assertEquals(asList("§f§l(!) §cTo many arguments, try to use §b/hub+ commands/cmds"), take("Alex"));
		act("console hub+");
		// The console is not a player, so the command answers with a refusal and nothing else.
		assertEquals(asList("§cOnly players can use this command."), console.messages);
	}

	@Test
	public void setLobbyThenLobbyLandsOnTheSavedDecimals() throws Exception {
		act("join Steve Hub.staff", "move Steve world 10.7 65 -10.3 45.5 12.25");
		assertTrue(take("Steve").contains("§c§l(!) §7The lobby has not been set"));
		act("chat Steve /setlobby", "move Steve other 0 0 0 0 0", "chat Steve /lobby");
		assertEquals(asList("§c§l(!) §7The lobby has been set", "/setlobby"), take("Steve"));
		// Moving to another world first shows that /lobby really teleports, back to the saved spot
		// with its yaw and pitch.
		assertEquals("world 10.7 65.0 -10.3 45.5 12.25", player("Steve").getLocation().toString());
		String spawn = new String(java.nio.file.Files.readAllBytes(new File(folder.getRoot(), "plugins/HubPlus/spawn.yml").toPath()));
		// Every value is saved as a double, so y 65 is written as 65.0 while 12.25 stays exact.
		assertEquals(asList("lobby-world: world", "lobby-x: 10.7", "lobby-y: 65.0", "lobby-z: -10.3", "lobby-yaw: 45.5", "lobby-pitch: 12.25"),
				asList(spawn.split("\n")));
	}

	@Test
	public void setLobbyWithoutHubStaffChangesNothing() {
		act("join Alex");
		take("Alex");
		act("chat Alex /setlobby");
		// Without Hub.staff no reply comes, and spawn.yml, created empty at start, stays at length
		// zero.
		assertEquals(asList(), take("Alex"));
		assertEquals(0, new File(folder.getRoot(), "plugins/HubPlus/spawn.yml").length());
	}

	@Test
	public void privateMessageAndReply() {
		act("join Alex", "join Bob");
		take("Alex");
		take("Bob");
		act("chat Alex /msg Bob hi there");
		// The trailing space after hi there is expected, and each side sees me in place of its own
		// name.
		assertEquals(asList("§7[me -> Bob] §fhi there "), take("Alex"));
		assertEquals(asList("§7[Alex -> me] §fhi there "), take("Bob"));
		act("chat Bob /r hello");
		assertEquals(asList("§7[Bob -> me] §fhello "), take("Alex"));
		assertEquals(asList("§7[me -> Alex] §fhello "), take("Bob"));
	}

	@Test
	public void privateMessageErrors() {
		// click Bob 31 is the private message toggle of MenuTest, so Bob's messages are off before
		// Alex writes.
		act("join Alex", "join Bob", "hold Bob 1", "use Bob", "click Bob 31");
		take("Alex");
		act("chat Alex /msg", "chat Alex /msg Bob", "chat Alex /msg Zed hi", "chat Alex /msg Bob hi");
		assertEquals(asList("§cUsage: /msg <player> <message>", "§cAdd a message: /msg <player> <message>",
				"§cThat player is not online.", "§cBob can't get private messages right now."), take("Alex"));
		take("Bob");
		// A sender whose own messages are off is refused too, and the refusal names the target.
		act("chat Bob /msg Alex hi");
		assertEquals(asList("§cAlex can't get private messages right now."), take("Bob"));
	}

	@Test
	public void replyErrors() {
		act("join Alex", "join Bob");
		take("Alex");
		// After Bob quits, the first /r reports him offline and the second finds nobody, so the
		// reply target is dropped once it is used on an offline player.
		act("chat Alex /r", "chat Alex /r hi", "chat Alex /msg Bob hi", "quit Bob", "chat Alex /r hi", "chat Alex /r hi");
		assertEquals(asList("§cUsage: /r <message>", "§cYou have nobody to reply to.", "§7[me -> Bob] §fhi ", "§eBob left the game",
				"§cThat player is not online.", "§cYou have nobody to reply to."), take("Alex"));
	}
}
