// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit;

public enum Material {

	AIR, STONE, GRASS, DIRT, COBBLESTONE, WOOD, GLASS, SIGN_POST, WOODEN_DOOR, WALL_SIGN,
	STONE_BUTTON, FENCE, GLOWSTONE, IRON_FENCE, WOOD_BUTTON, GOLD_HOE, LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS,
	LEATHER_BOOTS, SIGN, BLAZE_ROD;

	public static Material getMaterial(String name){
		try{
			return valueOf(name);
		}catch(IllegalArgumentException e){
			return null;
		}
	}
}
