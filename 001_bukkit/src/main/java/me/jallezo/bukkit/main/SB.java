/*
 * Stores each player's mana in Globals.Mana and shows it on a sidebar scoreboard; removeMana
 * spends mana and then calls update to refresh that display.
 */
package me.jallezo.bukkit.main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class SB {
	
	
	public void update(Player p){
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		Scoreboard board = manager.getNewScoreboard();
		Objective objective = board.registerNewObjective("Manas", "mana");
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		Score s = objective.getScore(Bukkit.getOfflinePlayer("Mana"));
		// The player must already have a mana entry; a missing entry makes the unboxing throw.
		s.setScore(Globals.Mana.get(p));
		objective.setDisplayName("Stats");
		p.setScoreboard(board);
		
	}

	public boolean removeMana(Player p , int mana){
		int newmana = Globals.Mana.get(p)-mana;
		// Spending down to exactly 0 is allowed; with 20 mana, a cost of 30 gives −10, so false is
		// returned and the stored value is unchanged.
		if(newmana >=0){
			Globals.Mana.put(p, newmana);
			update(p);
			return true;
		}else{
			return false;
		}
		
		
	}
	
	
}
