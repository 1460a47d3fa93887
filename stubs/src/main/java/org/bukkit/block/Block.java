// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/** One block of a world: its world keeps a single Block for each position. */
public class Block {

	private final World world;
	private final int x, y, z;
	private volatile Material type = Material.AIR;
	private volatile boolean powered;
	String[] lines = { "", "", "", "" };

	public Block(World world, int x, int y, int z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld(){
		return world;
	}

	public int getX(){
		return x;
	}

	public int getY(){
		return y;
	}

	public int getZ(){
		return z;
	}

	public Location getLocation(){
		return new Location(world, x, y, z);
	}

	public Material getType(){
		return type;
	}

	public void setType(Material type){
		this.type = type;
	}

	public boolean isBlockPowered(){
		return powered;
	}

	public void setPowered(boolean powered){
		this.powered = powered;
	}

	/** A sign's lines, set by the server; missing ones are empty. */
	public void setLines(String... lines){
		for(int i = 0; i < 4; i++){
			this.lines[i] = i < lines.length ? lines[i] : "";
		}
	}

	public BlockState getState(){
		return type == Material.SIGN || type == Material.SIGN_POST || type == Material.WALL_SIGN ? new Sign(this) : new BlockState(this);
	}
}
