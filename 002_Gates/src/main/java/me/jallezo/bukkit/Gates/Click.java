package me.jallezo.bukkit.Gates;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Click implements Listener {

	@EventHandler
	public void onClick(PlayerInteractEvent e){
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK){
			return;
		}
		Player p = e.getPlayer();
		Block b = e.getClickedBlock();
		// in the editor mode a gold hoe selects the blocks of the gate
		if(Gates.editorMode && p.getItemInHand().getType() == Material.GOLD_HOE){
			Globals.blocks.add(b);
		}
		// a button over a [Gate] sign with a third line needs that permission
		if(b.getType() == Material.STONE_BUTTON || b.getType() == Material.WOOD_BUTTON){
			Location loc = b.getLocation();
			loc.setY(loc.getY() - 1.0D);
			Material m = loc.getBlock().getType();
			if((m == Material.SIGN) || (m == Material.WALL_SIGN) || (m == Material.SIGN_POST)){
				Sign s = (Sign)loc.getBlock().getState();
				if(s.getLine(0).equalsIgnoreCase("[Gate]") && !s.getLine(2).isEmpty() && !(p.isOp() || p.hasPermission(s.getLine(2)))){
					e.setCancelled(true);
					p.sendMessage(ChatColor.DARK_RED + "You don't have permission to use this gate.");
				}
			}
		}
	}
}
