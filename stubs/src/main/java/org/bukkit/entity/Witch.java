// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit.entity;

import org.bukkit.Location;

public class Witch extends LivingEntity {

	public Witch(Location location){
		super(EntityType.WITCH, location);
	}
}
