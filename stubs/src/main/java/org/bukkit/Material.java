// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit;

public enum Material {

	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), GLASS(20), SIGN_POST(63), WOODEN_DOOR(64), WALL_SIGN(68),
	STONE_BUTTON(77), FENCE(85), GLOWSTONE(89), IRON_FENCE(101), WOOD_BUTTON(143), GOLD_HOE(294), LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300),
	LEATHER_BOOTS(301), SIGN(323), BLAZE_ROD(369);

	private final int id;

	Material(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public static Material getMaterial(String name){
		try{
			return valueOf(name);
		}catch(IllegalArgumentException e){
			return null;
		}
	}
}
