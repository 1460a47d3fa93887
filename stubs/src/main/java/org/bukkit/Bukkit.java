// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit;

import java.util.List;

public class Bukkit {

	static Server server;

	public static Server getServer(){
		return server;
	}

	public static OfflinePlayer[] getOfflinePlayers(){
		return server.getOfflinePlayers();
	}

	public static List<World> getWorlds(){
		return server.getWorlds();
	}
}
