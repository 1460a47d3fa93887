// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Witch;
import org.bukkit.entity.Wolf;

public class World {

	private final String name;
	private final Map<String, Block> blocks = new ConcurrentHashMap<String, Block>();
	private final List<Entity> entities = new CopyOnWriteArrayList<Entity>();

	public World(String name){
		this.name = name;
	}

	public File getWorldFolder(){
		return new File(name);
	}

	public Block getBlockAt(int x, int y, int z){
		return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(this, x, y, z));
	}

	/** The entities in this world, players among them. */
	public List<Entity> getEntities(){
		return entities;
	}

	public Entity spawnEntity(Location loc, EntityType type){
		Entity e = type == EntityType.WITCH ? new Witch(loc) : type == EntityType.WOLF ? new Wolf(loc) : type == EntityType.ARROW || type == EntityType.FIREBALL ? new Entity(type, loc) : new LivingEntity(type, loc);
		entities.add(e);
		Bukkit.getServer().print("spawned " + type + " at " + loc);
		return e;
	}

	/**
	 * Only prints the location, unlike Bukkit, which strikes a bolt there and returns it.
	 */
	public void strikeLightning(Location loc){
		Bukkit.getServer().print("lightning at " + loc);
	}

	public void playEffect(Location loc, Effect effect, int data){
		Bukkit.getServer().print("effect " + effect + " at " + loc);
	}

	/**
	 * Always returns true and only prints, unlike Bukkit, whose explosion can harm blocks and
	 * entities and returns false when cancelled.
	 */
	public boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks){
		Bukkit.getServer().print("explosion at " + new Location(this, x, y, z) + " power " + power);
		return true;
	}

	@Override
	public String toString(){
		return "World{name=" + name + "}";
	}
}
