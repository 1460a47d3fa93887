// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK
}
