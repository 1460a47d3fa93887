/*
 * Static holder for the block id that shown locations are drawn with.
 */
package me.jallezo.bukkit.pgu;

public class GlobalV {

	public static Integer blockid;

}
