/*
 * Static shared state: the blocks picked for the current editor step and the plugin, set by the
 * constructor.
 */
package me.jallezo.bukkit.Gates;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.plugin.Plugin;

public class Globals {
	public static List<Block> blocks = new ArrayList<Block>();
	public static Plugin plugin;
	public Globals(Plugin p) {
		plugin = p;
	}
}
