/*
 * If SB.removeMana takes 2 mana, launches a fireball from 1.6 blocks above the player's feet
 * toward the clicked block at speed 1.
 */
package me.jallezo.bukkit.attacks;

import me.jallezo.bukkit.main.SB;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class FireLoad {
	
	public FireLoad(Player p , Location ploc , Location tloc){
		if(new SB().removeMana(p, 2)){
			// a fireball from the player's eyes toward the target
			Location eye = ploc.clone();
			eye.setY(eye.getY() + 1.6);
			Vector v = new Vector(tloc.getX() - eye.getX(), tloc.getY() - eye.getY(), tloc.getZ() - eye.getZ());
			// Scales to length 1: a difference of (3, 0, 4) at distance 5 becomes (0.6, 0, 0.8).
			v.multiply(1 / eye.distance(tloc));
			p.getWorld().spawnEntity(eye, EntityType.FIREBALL).setVelocity(v);
		}
	}
}
