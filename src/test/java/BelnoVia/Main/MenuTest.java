/*
 * Checks the settings menu a player opens with the settings item at inventory slot 1, and the game
 * selector at slot 0: what each click does, the messages it sends and how the open inventory
 * repaints as server ticks pass.
 */
package BelnoVia.Main;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.Test;

public class MenuTest extends ServerTest {

	/** Joins name and opens the menu with the settings item. */
	Inventory menu(String join) {
		// The name is the second word, so the argument must read join NAME followed by any
		// permissions.
		act(join, "hold " + join.split(" ")[1] + " 1", "use " + join.split(" ")[1]);
		take(join.split(" ")[1]);
		// The returned top inventory is the live menu, so later ticks and clicks show in it.
		return player(join.split(" ")[1]).getOpenInventory().getTopInventory();
	}

	@Test
	public void theSettingsItemOpensTheMenuAndTheSelectorRunsItsCommand() {
		act("join Alex");
		take("Alex");
		act("use Alex");
		// With slot 0 still held, use runs the selector's command, which lists the commands as
		// /hub+ cmds does.
		assertEquals("§e§l(!) §c/setlobby §f[sets the lobby location]", take("Alex").get(1));
		assertNull(player("Alex").getOpenInventory());
		assertEquals("Lobby Settings", menu("join Bob").getName());
	}

	@Test
	public void withTheSettingsMenuOffTheSettingsItemRunsTheSettingsCommand() {
		// Set before the join so that the whole test runs with the menu off.
		Main.getInstance().getConfig().set("settings-menu", false);
		act("join Alex");
		take("Alex");
		act("step Alex", "use Alex", "hold Alex 1", "step Alex", "use Alex");
		assertEquals(asList("§f§l(!) §cTry to use §b/hub+ commands/cmds."), take("Alex"));
	}

	@Test
	public void lobbyItemsKeepTheCountAndRunTheirCommand() {
		act("join Steve Hub.staff", "move Steve world 10.5 65 -3.5 90 0", "chat Steve /setlobby");
		Inventory menu = menu("join Alex");
		act("move Alex world 0 0 0 0 0", "wait 1");
		// After one tick the items show 2 players of the fixed 20: Steve and Alex.
		assertEquals("STAINED_CLAY:13 \"§6§lLobby 2\" [§f§lSTATUS §7- §aOnline, , §f§lPLAYERS §7- 2 §7/ 20]", menu.getItem(4).toString());
		act("join Bob", "wait 14");
		// Fourteen more ticks do not yet count Bob; the fifteenth does, so the menu repaints every
		// 15 ticks from the first.
		assertTrue(menu.getItem(3).toString().endsWith("PLAYERS §7- 2 §7/ 20]"));
		act("wait 1");
		assertTrue(menu.getItem(5).toString().endsWith("PLAYERS §7- 3 §7/ 20]"));
		// A click on 66 leaves Alex where he is, while 3 takes him to the lobby Steve saved.
		act("click Alex 66");
		assertEquals("world 0.0 0.0 0.0 0.0 0.0", player("Alex").getLocation().toString());
		act("click Alex 3");
		assertEquals("world 10.5 65.0 -3.5 90.0 0.0", player("Alex").getLocation().toString());
		act("close Alex", "join Carl", "wait 15");
		// After close, Carl joins and 15 ticks pass, but the count stays 3, so repainting stops
		// with the menu.
		assertTrue(menu.getItem(3).toString().endsWith("PLAYERS §7- 3 §7/ 20]"));
	}

	@Test
	public void visibilitySlotsSendOneMessageEach() {
		act("join Bob Hub.visibility", "join Carl");
		menu("join Alex");
		Player alex = player("Alex"), bob = player("Bob"), carl = player("Carl");
		act("click Alex 14");
		assertFalse(alex.canSee(bob) || alex.canSee(carl));
		act("click Alex 13");
		assertTrue(alex.canSee(bob) && !alex.canSee(carl));
		act("click Alex 12");
		assertTrue(alex.canSee(bob) && alex.canSee(carl));
		// Bob holds Hub.visibility and so counts as ranked while Carl does not; each click sends
		// exactly one line.
		assertEquals(asList("§cYou now see no players.", "§eYou now see ranked players only.", "§aYou now see all players."), take("Alex"));
	}

	@Test
	public void vanishNeedsHubVanishAndGoesBack() {
		act("join Bob");
		menu("join Alex Hub.vanish");
		act("click Alex 22");
		// For a Hub.vanish holder, 22 toggles a long invisibility effect and hiding from other
		// players.
		assertEquals("[INVISIBILITY 100000 ticks, amplifier 0]", player("Alex").getActivePotionEffects().toString());
		assertFalse(player("Bob").canSee(player("Alex")));
		act("click Alex 22");
		assertTrue(player("Alex").getActivePotionEffects().isEmpty());
		assertTrue(player("Bob").canSee(player("Alex")));
		assertEquals(asList("§bYou vanished.", "§bYou are visible again."), take("Alex"));
		menu("join Carl");
		act("click Carl 22");
		assertEquals(asList("§cYou don't have permissions to do that!"), take("Carl"));
		assertTrue(player("Carl").getActivePotionEffects().isEmpty());
	}

	@Test
	public void thePrivateMessageToggleRepaintsAndRefuses() {
		act("join Bob");
		Inventory menu = menu("join Alex");
		act("wait 1");
		// 13 and 14 are the green and red wool data of DyeColor; the wait lets the menu paint.
		assertEquals("STAINED_GLASS:13 \"§dToggle private messages\"", menu.getItem(31).toString());
		act("click Alex 31", "wait 10", "chat Bob /msg Alex hi");
		assertEquals("STAINED_GLASS:14 \"§dToggle private messages\"", menu.getItem(31).toString());
		assertEquals(asList("§cPrivate messages are off."), take("Alex"));
		assertTrue(take("Bob").contains("§cAlex can't get private messages right now."));
		act("click Alex 31", "wait 10");
		assertEquals(asList("§aPrivate messages are on."), take("Alex"));
		assertEquals("STAINED_GLASS:13 \"§dToggle private messages\"", menu.getItem(31).toString());
	}
}
