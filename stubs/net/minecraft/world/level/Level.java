// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	private final RandomSource random = RandomSource.create();
	private final boolean isClientSide;

	protected Level(boolean isClientSide) {
		this.isClientSide = isClientSide;
	}

	public boolean isClientSide() {
		return isClientSide;
	}

	public RandomSource getRandom() {
		return random;
	}

	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		blocks.put(pos, state);
		// Always true here with no neighbour updates, unlike Minecraft, which returns false
		// outside the world or when nothing changes.
		return true;
	}

	/** Turns the block into air; drops are not rebuilt. False where there was only air. */
	public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity) {
		if (getBlockState(pos).isAir()) return false;
		return setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
	}

	public boolean addFreshEntity(Entity entity) {
		return entities.add(entity);
	}
}
