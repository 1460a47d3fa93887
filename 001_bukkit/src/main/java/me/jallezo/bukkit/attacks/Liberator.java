/*
 * Spends 9 mana and flings each non-player entity within an 8-block box around the caster away
 * from them, pushing harder the closer it stands.
 */
package me.jallezo.bukkit.attacks;

import java.util.List;

import me.jallezo.bukkit.main.SB;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class Liberator {
	
	public Liberator(Player p , Location ploc , Location tloc){
		if(new SB().removeMana(p, 9)){
			List<Entity> entities = p.getNearbyEntities(8, 8, 8);

			for(Entity entity : entities){
				if(!entity.getType().equals(EntityType.PLAYER)){
					Location newl = entity.getLocation();
					Location oldl = p.getLocation();
					
					double x = newl.getX() - oldl.getX();
					double y = newl.getY() - oldl.getY();
					double z = newl.getZ() - oldl.getZ();
					
					Vector v = new Vector(x , y + 1.5, z);
					// The scale is 0.2 × (10 − distance): an entity 4 blocks away on level ground
					// gets (4, 1.5, 0) × 1.2 = (4.8, 1.8, 0), and at 10 blocks or more it gets no
					// push.
					v.multiply(0.2*Math.max(0, 10-oldl.distance(newl)));
					
					entity.setVelocity(v);
					// The held item's durability is set to 30 once for each entity thrown.
					p.getItemInHand().setDurability((short) 30);
				}
				
				
			}
		}
	}
}
