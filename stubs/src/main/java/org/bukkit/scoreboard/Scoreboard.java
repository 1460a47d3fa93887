// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {

	private final List<Objective> objectives = new ArrayList<Objective>();

	public Objective registerNewObjective(String name, String criteria){
		Objective objective = new Objective(name);
		objectives.add(objective);
		return objective;
	}

	@Override
	public String toString(){
		return objectives.toString();
	}
}
