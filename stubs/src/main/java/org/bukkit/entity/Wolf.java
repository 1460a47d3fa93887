// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit.entity;

import org.bukkit.Location;

public class Wolf extends LivingEntity {

	private boolean angry;

	public Wolf(Location location){
		super(EntityType.WOLF, location);
	}

	public void setAngry(boolean angry){
		this.angry = angry;
	}
}
