/*
 * Spends 4 mana, shows an ender signal effect one block above the target and strikes lightning
 * there 32 ticks later using the scheduler on Globals.plugin.
 */
package me.jallezo.bukkit.attacks;

import me.jallezo.bukkit.main.Globals;
import me.jallezo.bukkit.main.SB;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Lightning {
	
	public Lightning(Player p , Location ploc , Location tloc){
		if(new SB().removeMana(p, 4)){
			// This raises the caller's own Location object, and the delayed strike reads that same
			// object.
			tloc.setY(tloc.getY()+1);
			tloc.getWorld().playEffect(tloc, Effect.ENDER_SIGNAL, 0);
			Bukkit.getScheduler().runTaskLater(Globals.plugin,
					new Runnable() {
						
						@Override
						public void run() {
							tloc.getWorld().strikeLightning(tloc);
							
							
							}
			} , 32L);
			
			
			
			
			
			
			
		}
	}
}
