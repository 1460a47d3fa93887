// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {

	private final EntityType type;
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private boolean dead;

	public Entity(EntityType type, Location location){
		this.type = type;
		this.location = location.clone();
	}

	public EntityType getType(){
		return type;
	}

	public String getName(){
		return type.toString();
	}

	public World getWorld(){
		return location.getWorld();
	}

	public Location getLocation(){
		return location.clone();
	}

	public boolean teleport(Location location){
		this.location = location.clone();
		return true;
	}

	/**
	 * The velocity is only kept for toString and never moves the entity, unlike Bukkit, where it
	 * drives the entity's motion.
	 */
	public void setVelocity(Vector velocity){
		this.velocity = velocity;
	}

	public List<Entity> getNearbyEntities(double x, double y, double z){
		List<Entity> near = new ArrayList<Entity>();
		for(Entity e : getWorld().getEntities()){
			Location l = e.location;
			if(e != this && Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y && Math.abs(l.getZ() - location.getZ()) <= z){
				near.add(e);
			}
		}
		return near;
	}

	public boolean isDead(){
		return dead;
	}

	public void remove(){
		dead = true;
		getWorld().getEntities().remove(this);
		Bukkit.getServer().print("removed " + type + " at " + location);
	}

	@Override
	public String toString(){
		return getName() + " at " + location + " velocity " + velocity;
	}
}
