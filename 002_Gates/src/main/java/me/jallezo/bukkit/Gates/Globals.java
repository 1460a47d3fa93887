package me.jallezo.bukkit.Gates;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;

public class Globals {
	public static List<Block> blocks = new ArrayList<Block>();
	public Globals() {
		
	}
}
