// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
	/**
	 * One property-less state here, unlike Minecraft, where states come from the block's state
	 * definition.
	 */
	private final BlockState defaultState = new BlockState(this);

	public final BlockState defaultBlockState() {
		return defaultState;
	}
}
