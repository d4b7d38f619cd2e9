/*
 * Checks what starting the plugin and joining players produce: the data folder and setup log, the
 * disabled state on an unknown server version, welcome lines, rank broadcasts, lobby teleport and
 * items, flight by permission and the launch pad.
 */
package BelnoVia.Main;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.io.File;
import java.util.List;

import org.bukkit.craftbukkit.Console;
import org.bukkit.util.Vector;
import org.junit.Test;

public class JoinTest extends ServerTest {

	@Test
	public void aFirstStartMakesTheDataFolderAndEnables() {
		File data = new File(folder.getRoot(), "plugins/HubPlus");
		assertTrue(new File(data, "spawn.yml").isFile());
		assertTrue(new File(data, "config.yml").isFile());
		assertTrue(console.server.log.contains("[INFO] [HubPlus] Your server is running version v1_8_R3"));
		assertTrue(console.server.log.contains("[INFO] [HubPlus] Hub+ setup was successful!"));
		assertFalse(console.server.log.toString().contains("Could not create"));
		assertEquals(data, Main.getInstance().getDataFolder());
		assertTrue(Main.getInstance().isEnabled());
	}

	@Test
	public void anUnsupportedVersionDisablesThePlugin() throws Exception {
		// A second console on a fresh folder replaces the first; with v1_9_R1 setup fails and the
		// plugin stays disabled.
		console = new Console(folder.newFolder(), "v1_9_R1");
		act("join Alex", "chat Alex /lobby");
		assertTrue(console.server.log.contains("[SEVERE] [HubPlus] Failed to setup Hub+!"));
		// The join message still shows because the server broadcasts it itself, while /lobby is
		// refused by the server's check for a disabled plugin.
		assertEquals(asList("§eAlex joined the game", "Cannot execute command 'lobby' in plugin HubPlus - plugin is disabled."),
				take("Alex"));
	}

	@Test
	public void welcomeLinesInOrder() {
		act("join Alex");
		List<String> messages = take("Alex");
		// Offsets count from the first rule line: the greeting comes two lines after it, the help
		// hint seven and the closing rule eight.
		int first = messages.indexOf("§a§m----------------------------------------");
		assertEquals("§eWelcome to the hub, §bAlex§e!", messages.get(first + 2));
		assertEquals("§7Type §b/hub+ commands §7for the commands.", messages.get(first + 7));
		assertEquals("§a§m----------------------------------------", messages.get(first + 8));
	}

	@Test
	public void onlyRanksAreBroadcastAndStaffWins() {
		act("join Alex");
		take("Alex");
		act("join Bob", "join Carl Hub.rank1", "join Dana Hub.rank1 Hub.rank2 Hub.staff");
		// Bob has no rank and is not announced; Dana holds every rank and is shown as staff only.
		assertEquals(asList("§aCarl §7joined the hub.", "§c§lStaff §cDana §7joined the hub."), take("Alex"));
	}

	@Test
	public void joinAllowsFlightTeleportsToTheLobbyAndGivesItems() {
		act("join Steve Hub.staff", "move Steve world 10.5 65 -3.5 90 0", "chat Steve /setlobby", "join Alex");
		assertTrue(player("Alex").getAllowFlight());
		// The lobby Steve saved is applied on join, replacing the server's spawn at 0.5 64 0.5.
		assertEquals("world 10.5 65.0 -3.5 90.0 0.0", player("Alex").getLocation().toString());
		assertEquals("COMPASS \"§a§lGame Selector\"", player("Alex").getInventory().getItem(0).toString());
		assertEquals("WORKBENCH \"§e§lSettings\"", player("Alex").getInventory().getItem(1).toString());
	}

	@Test
	public void doubleJumpFliesOnlyWithMinecadeFly() {
		act("join Alex minecade.fly", "join Bob");
		take("Bob");
		act("fly Alex", "fly Bob");
		assertTrue(player("Alex").isFlying());
		assertFalse(player("Bob").isFlying());
		assertFalse(player("Bob").getAllowFlight());
		assertEquals(asList("§cYou need a rank to fly in the hub.", "§7Ranks are sold at §bstore.example.com"), take("Bob"));
	}

	@Test
	public void aLaunchPadLaunchesForwardAndUp() {
		act("join Alex", "move Alex world 0 64 0 90 0", "step Alex");
		Vector velocity = player("Alex").getVelocity();
		// Yaw 90 gives sin 1 and cos almost 0, so x is -2 and z only a rounding error, hence the
		// tolerance; y is set exactly.
		assertEquals(-2, velocity.getX(), 1e-9);
		assertEquals(1, velocity.getY(), 0);
		assertEquals(0, velocity.getZ(), 1e-9);
	}
}
