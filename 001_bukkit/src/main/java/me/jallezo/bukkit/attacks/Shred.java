/*
 * Spends 15 mana, lifts each non-player entity within horizontal distance 6 of the target, at any
 * height, and then explodes at each one. A repeating task on Globals.plugin shares the counter c,
 * the entity list fixed at cast time and its own handle bt, which it uses to cancel itself.
 */
package me.jallezo.bukkit.attacks;

import java.util.ArrayList;
import java.util.List;

import me.jallezo.bukkit.main.Globals;
import me.jallezo.bukkit.main.SB;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.util.Vector;

public class Shred {
	BukkitTask bt;
	int c = 0;
	List<Entity> entities = new ArrayList<Entity>();

	public Shred(final Player p , final Location ploc , final Location tloc){
		if(new SB().removeMana(p, 15)){
			double rr = 6;
			List<Entity> near = tloc.getWorld().getEntities();
			for(Entity e : near) {
			if (rad(e.getLocation() , tloc) <= rr) {
			if(e.getType() != EntityType.PLAYER) {
			entities.add(e);
				
			}}}
			
			
			
			bt =Bukkit.getScheduler().runTaskTimer(Globals.plugin,
					new Runnable() {
						
						@Override
						public void run() {
							for(Entity e : entities){
								// Runs with c from 0 to 60 lift each entity 0.3 blocks, about 18
								// blocks in all. At c = 61 the task makes a power-4 explosion at
								// each entity, with no fire and no block damage, then cancels.
								if(c<=60){
								Location loc = e.getLocation().clone();
								loc.setY(loc.getY()+0.3);
								e.setVelocity(new Vector(0, 0.3, 0));
								e.teleport(loc);
								}else{
									e.getWorld().createExplosion(e.getLocation().getX(), e.getLocation().getY(), e.getLocation().getZ(), 4F, false, false);
								}
							}
							if(c>60){
								bt.cancel();
							
							}
							c++;
							
							
							
							}
			} , 0l , 1l);
		
	
	}
	}
	
	/**
	 * This is the same horizontal-only distance as in Horde: heights are zeroed on copies.
	 */
	public double rad(Location eloc , Location tloc){
		Location l1 = eloc.clone();
		Location l2 = tloc.clone();
		l1.setY(0);
		l2.setY(0);
		
		return l1.distance(l2);
	}
}
