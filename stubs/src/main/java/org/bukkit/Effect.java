// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit;

public enum Effect {
	ENDER_SIGNAL
}
