// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit.command;

public interface CommandSender {

	String getName();

	void sendMessage(String message);

	boolean isOp();

	boolean hasPermission(String node);
}
