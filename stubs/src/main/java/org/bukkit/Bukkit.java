// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Bukkit {

	/**
	 * Each new stub Server overwrites this; Bukkit's setServer refuses a second server.
	 */
	static Server server;

	public static Server getServer(){
		return server;
	}

	public static OfflinePlayer[] getOfflinePlayers(){
		return server.getOfflinePlayers();
	}

	public static OfflinePlayer getOfflinePlayer(String name){
		return server.getOfflinePlayer(name);
	}

	public static Player[] getOnlinePlayers(){
		return server.getOnlinePlayers();
	}

	public static BukkitScheduler getScheduler(){
		return server.getScheduler();
	}

	public static ScoreboardManager getScoreboardManager(){
		return server.getScoreboardManager();
	}

	public static List<World> getWorlds(){
		return server.getWorlds();
	}
}
