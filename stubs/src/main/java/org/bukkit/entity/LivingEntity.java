// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity {

	private LivingEntity target;

	public LivingEntity(EntityType type, Location location){
		super(type, location);
	}

	public void setTarget(LivingEntity target){
		this.target = target;
	}

	@Override
	public String toString(){
		return super.toString() + (target == null ? "" : " target " + target.getName());
	}
}
