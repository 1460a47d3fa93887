package me.jallezo.bukkit.attacks;

import me.jallezo.bukkit.main.SB;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class ArrowHail {
	
	public ArrowHail(Player p , Location ploc , Location tloc){
		if(new SB().removeMana(p, 1)){
			// arrows fall from 10 blocks above on the target and the blocks around it
			for(int x = -1; x <= 1; x++){
				for(int z = -1; z <= 1; z++){
					Location loc = tloc.clone();
					loc.setX(loc.getX() + x);
					loc.setY(loc.getY() + 10);
					loc.setZ(loc.getZ() + z);
					tloc.getWorld().spawnEntity(loc, EntityType.ARROW).setVelocity(new Vector(0, -2, 0));
				}
			}
		}
	}
}
