// Stand-in for the server: Bukkit's CommandSender.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();
}
