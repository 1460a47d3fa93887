// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit.scoreboard;

public class ScoreboardManager {

	public Scoreboard getNewScoreboard(){
		return new Scoreboard();
	}
}
