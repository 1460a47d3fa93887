/*
 * Holds the plugin instance, set when the plugin enables, and the per-player mana map shared by
 * the spells, SB and the plugin.
 */
package me.jallezo.bukkit.main;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Globals {
	
	
	
	public static Plugin plugin;
	











	public Globals(Plugin p){
	this.plugin = p;	
		
	}

public static HashMap<Player , Integer> Mana = new HashMap<Player , Integer>();
}
