// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit.block;

public class BlockState {

	protected final Block block;

	public BlockState(Block block){
		this.block = block;
	}
}
