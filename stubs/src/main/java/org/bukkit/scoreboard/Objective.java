// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

public class Objective {

	private String displayName;
	private DisplaySlot slot;
	final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();

	Objective(String name){
		displayName = name;
	}

	public void setDisplayName(String displayName){
		this.displayName = displayName;
	}

	public void setDisplaySlot(DisplaySlot slot){
		this.slot = slot;
	}

	public Score getScore(OfflinePlayer player){
		return new Score(this, player.getName());
	}

	@Override
	public String toString(){
		return slot + " " + displayName + " " + scores;
	}
}
