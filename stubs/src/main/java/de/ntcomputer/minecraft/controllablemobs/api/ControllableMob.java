// Stand-in for the ControllableMobs library, not part of the plugins: only what they call.
package de.ntcomputer.minecraft.controllablemobs.api;

import org.bukkit.entity.LivingEntity;

public class ControllableMob<E extends LivingEntity> {

	private final ControllableMobActions actions;

	ControllableMob(E entity){
		actions = new ControllableMobActions(entity);
	}

	public ControllableMobActions getActions(){
		return actions;
	}
}
