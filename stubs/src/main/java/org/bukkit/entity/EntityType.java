// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, WITCH, WOLF, PIG, ZOMBIE, ARROW, FIREBALL
}
