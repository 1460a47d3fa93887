/*
 * Summons eight wolves around a target spot for 30 mana, drives them through the ControllableMobs
 * API and removes them after a delay. The constructor does all the work. It spends mana through SB
 * and finds air at the center and at four points 15 blocks out. It then spawns two wolves on each
 * of those points and gives them moves, targets and a death, and schedules a second death call on
 * the plugin held in Globals. rad supplies the horizontal distance used to pick targets.
 */
package me.jallezo.bukkit.attacks;

import de.ntcomputer.minecraft.controllablemobs.api.ControllableMob;
import de.ntcomputer.minecraft.controllablemobs.api.ControllableMobs;

import java.util.List;

import me.jallezo.bukkit.main.Globals;
import me.jallezo.bukkit.main.SB;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.util.Vector;

public class Horde {
	
	/**
	 * Nothing happens unless SB.removeMana succeeds, so a caster below 30 mana gets no wolves and
	 * keeps their mana; ploc is not read.
	 */
	public Horde(Player p , Location ploc , Location tloc){
		if(new SB().removeMana(p, 30)){
			// each point is raised block by block until it is in air
			while(true){
				// tloc is the caller's own object, so raising it also changes the location the
				// caller holds; all later points are cloned from it once it is in air, so they
				// start at that height.
				if(tloc.getBlock().getType() == Material.AIR){
					// With a center at (100, 64, 200), the spawn points start at x 85 and 115 on
					// the center's z, then at z 185 and 215 on the center's x, each climbing on
					// its own until its block is air.
					Location l1 = tloc.clone();
					l1.setX(l1.getX()-15);
					while(true){
						if(l1.getBlock().getType() == Material.AIR){
							Location l2 = tloc.clone();
							l2.setX(l2.getX()+15);
							while(true){
								if(l2.getBlock().getType() == Material.AIR){
									Location l3 = tloc.clone();
									l3.setZ(l3.getZ()-15);
									while(true){
										if(l3.getBlock().getType() == Material.AIR){
											Location l4 = tloc.clone();
											l4.setZ(l4.getZ()+15);
											while(true){
												if(l4.getBlock().getType() == Material.AIR){
													// Walk targets sit 6 blocks from the center: (94,
													// 200) and (106, 200), then (100, 194) and (100,
													// 206) in x and z; tl3 and tl4 take z from tl1,
													// which equals the center's z.
													Location tl1 = tloc.clone();
													tl1.setX(tl1.getX()-6);
													Location tl2 = tloc.clone();
													tl2.setX(tl2.getX() + 6);
													Location tl3 = tloc.clone();
													tl3.setZ(tl1.getZ() - 6);
													Location tl4 = tloc.clone();
													tl4.setZ(tl1.getZ() + 6);
													// Two wolves share each spawn point, w1 and w5 on l1
													// and so on, and each pair later gets the same walk
													// target.
													Wolf w1 = (Wolf) p.getWorld().spawnEntity(l1, EntityType.WOLF);
													Wolf w2 = (Wolf) p.getWorld().spawnEntity(l2, EntityType.WOLF);
													Wolf w3 = (Wolf) p.getWorld().spawnEntity(l3, EntityType.WOLF);
													Wolf w4 = (Wolf) p.getWorld().spawnEntity(l4, EntityType.WOLF);
													Wolf w5 = (Wolf) p.getWorld().spawnEntity(l1, EntityType.WOLF);
													Wolf w6 = (Wolf) p.getWorld().spawnEntity(l2, EntityType.WOLF);
													Wolf w7 = (Wolf) p.getWorld().spawnEntity(l3, EntityType.WOLF);
													Wolf w8 = (Wolf) p.getWorld().spawnEntity(l4, EntityType.WOLF);
													w1.setAngry(false);
													w2.setAngry(false);
													w3.setAngry(false);
													w4.setAngry(false);
													w5.setAngry(false);
													w6.setAngry(false);
													w7.setAngry(false);
													w8.setAngry(false);
													ControllableMob<Wolf> controlledWolf1 = ControllableMobs.assign(w1);
													ControllableMob<Wolf> controlledWolf2 = ControllableMobs.assign(w2);
													ControllableMob<Wolf> controlledWolf3 = ControllableMobs.assign(w3);
													ControllableMob<Wolf> controlledWolf4 = ControllableMobs.assign(w4);
													ControllableMob<Wolf> controlledWolf5 = ControllableMobs.assign(w5);
													ControllableMob<Wolf> controlledWolf6 = ControllableMobs.assign(w6);
													ControllableMob<Wolf> controlledWolf7 = ControllableMobs.assign(w7);
													ControllableMob<Wolf> controlledWolf8 = ControllableMobs.assign(w8);
													controlledWolf1.getActions().moveTo(tl1, true);
													controlledWolf2.getActions().moveTo(tl2, true);
													controlledWolf3.getActions().moveTo(tl3, true);
													controlledWolf4.getActions().moveTo(tl4, true);
													controlledWolf5.getActions().moveTo(tl1, true);
													controlledWolf6.getActions().moveTo(tl2, true);
													controlledWolf7.getActions().moveTo(tl3, true);
													controlledWolf8.getActions().moveTo(tl4, true);
													// Every wolf gets the same (1, 0, 0) push toward
													// positive x, whichever side of the center it stands
													// on.
													w1.setVelocity(new Vector(1,0,0));
													w2.setVelocity(new Vector(1,0,0));
													w3.setVelocity(new Vector(1,0,0));
													w4.setVelocity(new Vector(1,0,0));
													w5.setVelocity(new Vector(1,0,0));
													w6.setVelocity(new Vector(1,0,0));
													w7.setVelocity(new Vector(1,0,0));
													w8.setVelocity(new Vector(1,0,0));
													// Targets are living entities whose horizontal
													// distance from the center is at most 15, at any
													// height, other than the eight wolves and the
													// caster; each one is given to all eight wolves, in
													// world list order.
													double rr = 15;
													List<Entity> near = tloc.getWorld().getEntities();
													for(Entity e : near) {
													if (rad(e.getLocation() , tloc) <= rr) {
													if(e instanceof LivingEntity) {
													if(e!= w1 && e != w2 && e != w3 && e != w4 && e!= w5  && e != w6  && e!= w7  && e!= w8 && e!= p){
														controlledWolf1.getActions().target((LivingEntity) e , true);
														controlledWolf2.getActions().target((LivingEntity) e , true);
														controlledWolf3.getActions().target((LivingEntity) e , true);
														controlledWolf4.getActions().target((LivingEntity) e , true);
														controlledWolf5.getActions().target((LivingEntity) e , true);
														controlledWolf6.getActions().target((LivingEntity) e , true);
														controlledWolf7.getActions().target((LivingEntity) e , true);
														controlledWolf8.getActions().target((LivingEntity) e , true);
													
													}}}}
													// Each wolf gets die(true) here, after its moves and
													// targets, and die(false) from the delayed task
													// below.
													controlledWolf1.getActions().die(true);
													controlledWolf2.getActions().die(true);
													controlledWolf3.getActions().die(true);
													controlledWolf4.getActions().die(true);
													controlledWolf5.getActions().die(true);
													controlledWolf6.getActions().die(true);
													controlledWolf7.getActions().die(true);
													controlledWolf8.getActions().die(true);
													// 1200 ticks is one minute at the standard 20 ticks
													// per second; scheduling needs Globals.plugin, which
													// is set when the plugin enables.
													Bukkit.getScheduler().runTaskLater(Globals.plugin,
															new Runnable() {
																
																@Override
																public void run() {
																	controlledWolf1.getActions().die(false);
																	controlledWolf2.getActions().die(false);
																	controlledWolf3.getActions().die(false);
																	controlledWolf4.getActions().die(false);
																	controlledWolf5.getActions().die(false);
																	controlledWolf6.getActions().die(false);
																	controlledWolf7.getActions().die(false);
																	controlledWolf8.getActions().die(false);
																	
																	
																	}
													} , 1200L);
													
													return;
												}
												l4.setY(l4.getY()+1);
											}
										}
										l3.setY(l3.getY()+1);
									}
								}
								l2.setY(l2.getY()+1);
							}
						}
						l1.setY(l1.getY()+1);
					}
				}
				tloc.setY(tloc.getY()+1);
			}
		}
	}

	
	
	
	
	/**
	 * Measures distance in the x-z plane by zeroing the heights on copies, leaving the inputs
	 * unchanged; for example, (3, 70, 4) against (0, 10, 0) gives 5.
	 */
	public double rad(Location eloc , Location tloc){
		Location l1 = eloc.clone();
		Location l2 = tloc.clone();
		l1.setY(0);
		l2.setY(0);
		
		return l1.distance(l2);
	}
	

	
}
