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
					v.multiply(0.2*Math.max(0, 10-oldl.distance(newl)));
					
					entity.setVelocity(v);
					p.getItemInHand().setDurability((short) 30);
					Location loc = p.getLocation().clone();
					Location loc1 = p.getLocation().clone();
					Location loc2 = p.getLocation().clone();
					Location loc3 = p.getLocation().clone();
					Location loc4 = p.getLocation().clone();
					
					loc1.setX(loc.getX() +5);
					loc2.setX(loc.getX() - 5);
					loc3.setZ(loc.getZ() + 5);
					loc4.setZ(loc.getZ() - 5);
				}
				
				
			}
		}
	}
}
