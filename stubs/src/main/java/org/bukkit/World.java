// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit;

import java.io.File;

public class World {

	private final String name;

	public World(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public File getWorldFolder(){
		return new File(name);
	}
}
