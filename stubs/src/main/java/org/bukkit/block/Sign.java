// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit.block;

public class Sign extends BlockState {

	public Sign(Block block){
		super(block);
	}

	public String getLine(int index){
		return block.lines[index];
	}
}
