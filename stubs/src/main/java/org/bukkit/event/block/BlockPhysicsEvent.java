// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public class BlockPhysicsEvent extends Event {

	private final Block block;

	public BlockPhysicsEvent(Block block){
		this.block = block;
	}

	public Block getBlock(){
		return block;
	}
}
