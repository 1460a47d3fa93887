// Stand-in for the ControllableMobs library, not part of the plugins: only what they call.
package de.ntcomputer.minecraft.controllablemobs.api;

import org.bukkit.entity.LivingEntity;

public class ControllableMobs {

	public static <E extends LivingEntity> ControllableMob<E> assign(E entity){
		return new ControllableMob<E>(entity);
	}
}
