// Stand-in for the ControllableMobs library, not part of the plugins: only what they call.
package de.ntcomputer.minecraft.controllablemobs.api;

import java.util.LinkedList;
import java.util.function.BooleanSupplier;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.scheduler.BukkitTask;

/** Queued actions run one after another, a step each tick, until one says it is done; an unqueued one replaces them at once. */
public class ControllableMobActions {

	private static final double SPEED = 0.5;
	private final LivingEntity entity;
	private final LinkedList<BooleanSupplier> queue = new LinkedList<BooleanSupplier>();
	private final BukkitTask task;

	ControllableMobActions(LivingEntity entity){
		this.entity = entity;
		task = Bukkit.getScheduler().runTaskTimer(null, this::step, 1, 1);
	}

	private void step(){
		if(entity.isDead()){
			task.cancel();
		}else if(!queue.isEmpty() && queue.peek().getAsBoolean()){
			queue.poll();
		}
	}

	private void add(boolean queued, BooleanSupplier action){
		if(!queued){
			queue.clear();
		}
		queue.add(action);
		if(!queued){
			step();
		}
	}

	public void moveTo(Location loc){
		moveTo(loc, false);
	}

	/** Walks SPEED blocks a tick toward the location. */
	public void moveTo(final Location loc, boolean queued){
		add(queued, () -> {
			Location at = entity.getLocation();
			double d = at.distance(loc);
			if(d > SPEED){
				at.setX(at.getX() + (loc.getX() - at.getX()) * SPEED / d);
				at.setY(at.getY() + (loc.getY() - at.getY()) * SPEED / d);
				at.setZ(at.getZ() + (loc.getZ() - at.getZ()) * SPEED / d);
			}
			entity.teleport(d > SPEED ? at : loc);
			return d <= SPEED;
		});
	}

	/** Targets the entity while it lives. */
	public void target(final LivingEntity target, boolean queued){
		add(queued, () -> {
			entity.setTarget(target.isDead() ? null : target);
			return target.isDead();
		});
	}

	public void die(boolean queued){
		add(queued, () -> {
			entity.remove();
			return true;
		});
	}
}
