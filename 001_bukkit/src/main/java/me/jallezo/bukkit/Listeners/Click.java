/*
 * Turns a right-click on a block with a blaze rod in hand into a spell: the rod's display name
 * chooses the attack class, which gets the player and the locations of the player and the clicked
 * block.
 */
package me.jallezo.bukkit.Listeners;

import me.jallezo.bukkit.attacks.ArrowHail;
import me.jallezo.bukkit.attacks.FireLoad;
import me.jallezo.bukkit.attacks.Horde;
import me.jallezo.bukkit.attacks.Liberator;
import me.jallezo.bukkit.attacks.Lightning;
import me.jallezo.bukkit.attacks.Shred;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Click implements Listener {
	
	// A right-click on a block with a wand of /staff set casts its spell on that block.
	@EventHandler
	public void onClick(PlayerInteractEvent e){
		Player p = e.getPlayer();
		// Other actions and other items stop here, before any item meta is read.
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK || p.getItemInHand().getType() != Material.BLAZE_ROD){
			return;
		}
		// Wand names include the yellow colour code. The constant is on the left of equals, so a
		// null name simply matches nothing.
		String name = p.getItemInHand().getItemMeta().getDisplayName();
		Location ploc = p.getLocation();
		Location tloc = e.getClickedBlock().getLocation();
		if((ChatColor.YELLOW + "Arrow hail").equals(name)){
			new ArrowHail(p, ploc, tloc);
		}
		if((ChatColor.YELLOW + "Fire Load").equals(name)){
			new FireLoad(p, ploc, tloc);
		}
		if((ChatColor.YELLOW + "Lightning Strike").equals(name)){
			new Lightning(p, ploc, tloc);
		}
		if((ChatColor.YELLOW + "Liberator").equals(name)){
			new Liberator(p, ploc, tloc);
		}
		if((ChatColor.YELLOW + "Shred").equals(name)){
			new Shred(p, ploc, tloc);
		}
		if((ChatColor.YELLOW + "Horde").equals(name)){
			new Horde(p, ploc, tloc);
		}
	}
}
