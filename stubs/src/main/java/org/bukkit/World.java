// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.block.Block;

public class World {

	private final String name;
	private final Map<String, Block> blocks = new ConcurrentHashMap<String, Block>();

	public World(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public File getWorldFolder(){
		return new File(name);
	}

	public Block getBlockAt(int x, int y, int z){
		return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(this, x, y, z));
	}

	@Override
	public String toString(){
		return "World{name=" + name + "}";
	}
}
