/*
 * Prepares each scenario test: a fresh console on its own temporary folder before every test,
 * action lines passed through in order, and each player's messages read and emptied by take.
 */
package BelnoVia.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.Console;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the stand-in server on a temporary folder with the plugin loaded from plugin.yml, as the
 * start command does, and plays it through the console's actions.
 */
public abstract class ServerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Console console;

	@Before
	public void start() throws Exception {
		// reply lives statically on Main and outlives each test's server, so it is emptied first.
		Main.reply.clear();
		console = new Console(folder.getRoot(), "v1_8_R3");
	}

	void act(String... lines) {
		for (String line : lines) {
			console.act(line);
		}
	}

	Player player(String name) {
		return console.server.getPlayer(name);
	}

	/** The messages the player received since the last take. */
	List<String> take(String name) {
		// A copy is returned before clearing, so the caller's list survives the next take.
		List<String> messages = new ArrayList<String>(player(name).messages);
		player(name).messages.clear();
		return messages;
	}
}
