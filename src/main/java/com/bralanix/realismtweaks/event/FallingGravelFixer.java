/*
 * Breaks certain fragile blocks under a falling block, checking on every server tick for every
 * falling block entity. Each tick it reads the block directly under the faller's current cell,
 * then picks a rule by what is falling. The three anvil states share one long list of breakable
 * blocks. Gravel, sand and the sixteen concrete powder colours use a shorter list that leaves
 * glass, leaves, lanterns, pumpkins and similar blocks standing. Each rule returns once checked,
 * so at most one block breaks per tick, and any other falling block is left to normal landing
 * behaviour.
 */
package com.bralanix.realismtweaks.event;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BannerBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.ComparatorBlock;
import net.minecraft.world.level.block.DaylightDetectorBlock;
import net.minecraft.world.level.block.DecoratedPotBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.LecternBlock;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.PointedDripstoneBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.PumpkinBlock;
import net.minecraft.world.level.block.RailBlock;
import net.minecraft.world.level.block.RedStoneWireBlock;
import net.minecraft.world.level.block.RedstoneTorchBlock;
import net.minecraft.world.level.block.RepeaterBlock;
import net.minecraft.world.level.block.SculkSensorBlock;
import net.minecraft.world.level.block.SignBlock;
import net.minecraft.world.level.block.StainedGlassBlock;
import net.minecraft.world.level.block.StainedGlassPaneBlock;
import net.minecraft.world.level.block.StonecutterBlock;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.TripWireBlock;
import net.minecraft.world.level.block.WeightedPressurePlateBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

// Falling anvils crush fragile blocks beneath them; sand, gravel and concrete powder only break the smaller ones.
public class FallingGravelFixer {
	
	
	/**
	 * Runs after each entity's own tick, on every tick the falling block exists, not only on the
	 * tick it lands. HIGHEST priority puts it ahead of lower-priority listeners on the same event.
	 * The method is not static, so it is only called if an instance of this class is registered on
	 * the event bus.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onEntityTick(EntityTickEvent.Post event) {
		// Every entity ticks through here, so anything that is not a falling block leaves at once;
		// the pattern variable gives typed access to the faller for the rest of the method.
		if(!(event.getEntity() instanceof FallingBlockEntity falling)) return;
		// Breaking blocks is done on the server, so the client stops here.
		if(falling.level().isClientSide()) return;

		// blockPosition() is the cell holding the faller's position, so this is the block straight
		// underneath. While the faller is still high up this is usually air and nothing matches,
		// so a listed block is only hit once the faller's cell sits right on top of it.
		BlockPos belowPos = falling.blockPosition().below();
		BlockState belowState = falling.level().getBlockState(belowPos);

		Level level = falling.level();




		// The falling block's state picks the rule: plain, chipped and damaged anvils are tested
		// first, then the powders. The first matching branch returns, so only one rule is applied
		// per tick.
		if (falling.getBlockState().is(Blocks.ANVIL)) {
			// The instanceof tests match the named block class and any subclass, so a single entry
			// covers every block built on that class, such as each wood of sign or each colour of
			// candle. The == tests match one exact block only.
			if (belowState.getBlock() instanceof LanternBlock ||
				belowState.getBlock() instanceof TorchBlock ||
				belowState.getBlock() instanceof PressurePlateBlock ||
				belowState.getBlock() instanceof RedstoneTorchBlock ||
				belowState.getBlock() instanceof WeightedPressurePlateBlock ||
				belowState.getBlock() instanceof FlowerBlock ||
				belowState.getBlock() instanceof FlowerPotBlock ||
				belowState.getBlock() instanceof SignBlock ||
				belowState.getBlock() instanceof LeverBlock ||
				belowState.getBlock() instanceof LecternBlock ||
				belowState.getBlock() instanceof CampfireBlock ||
				belowState.getBlock() instanceof CarpetBlock ||
				belowState.getBlock() instanceof StonecutterBlock ||
				belowState.getBlock() instanceof CandleBlock ||
				belowState.getBlock() instanceof ComparatorBlock ||
				belowState.getBlock() instanceof RepeaterBlock ||
				belowState.getBlock() instanceof ButtonBlock ||
				belowState.getBlock() instanceof DaylightDetectorBlock ||
				belowState.getBlock() instanceof DecoratedPotBlock ||
				belowState.getBlock() instanceof PointedDripstoneBlock ||
				belowState.getBlock() instanceof BannerBlock ||
				belowState.getBlock() instanceof TripWireBlock ||
				belowState.getBlock() instanceof RailBlock ||
				belowState.getBlock() instanceof SculkSensorBlock ||
				belowState.getBlock() instanceof StainedGlassBlock ||
				belowState.getBlock() instanceof StainedGlassPaneBlock ||
				belowState.getBlock() == Blocks.GLASS ||
				belowState.getBlock() == Blocks.GLASS_PANE ||
				belowState.getBlock() instanceof RedStoneWireBlock ||
				belowState.getBlock() == Blocks.PITCHER_PLANT ||
				belowState.getBlock() instanceof LeavesBlock ||
				belowState.getBlock() instanceof PumpkinBlock ||
				belowState.getBlock() == Blocks.MELON ||
				belowState.getBlock() == Blocks.JACK_O_LANTERN ||
				belowState.getBlock() == Blocks.TORCHFLOWER ||
				belowState.getBlock() == Blocks.TORCHFLOWER_CROP ||
				belowState.getBlock() == Blocks.PUMPKIN) {
			// Breaks the block with its drops, naming the falling entity as the breaker. The cell
			// becomes air, or the fluid a waterlogged block held, so the faller is no longer
			// resting on it.
			level.destroyBlock(belowPos, true, falling);
		}
		// Returns whether or not anything broke, so a plain anvil never reaches the later
		// branches.
		return;
	}


			// Chipped anvils use the same list as plain anvils, so wear does not change what they
			// crush.
			if (falling.getBlockState().is(Blocks.CHIPPED_ANVIL)) {
				if (belowState.getBlock() instanceof LanternBlock ||
				belowState.getBlock() instanceof TorchBlock ||
				belowState.getBlock() instanceof PressurePlateBlock ||
				belowState.getBlock() instanceof RedstoneTorchBlock ||
				belowState.getBlock() instanceof WeightedPressurePlateBlock ||
				belowState.getBlock() instanceof FlowerBlock ||
				belowState.getBlock() instanceof FlowerPotBlock ||
				belowState.getBlock() instanceof SignBlock ||
				belowState.getBlock() instanceof LeverBlock ||
				belowState.getBlock() instanceof LecternBlock ||
				belowState.getBlock() instanceof CampfireBlock ||
				belowState.getBlock() instanceof CarpetBlock ||
				belowState.getBlock() instanceof StonecutterBlock ||
				belowState.getBlock() instanceof CandleBlock ||
				belowState.getBlock() instanceof ComparatorBlock ||
				belowState.getBlock() instanceof RepeaterBlock ||
				belowState.getBlock() instanceof ButtonBlock ||
				belowState.getBlock() instanceof DaylightDetectorBlock ||
				belowState.getBlock() instanceof DecoratedPotBlock ||
				belowState.getBlock() instanceof PointedDripstoneBlock ||
				belowState.getBlock() instanceof BannerBlock ||
				belowState.getBlock() instanceof TripWireBlock ||
				belowState.getBlock() instanceof RailBlock ||
				belowState.getBlock() instanceof SculkSensorBlock ||
				belowState.getBlock() instanceof StainedGlassBlock ||
				belowState.getBlock() instanceof StainedGlassPaneBlock ||
				belowState.getBlock() == Blocks.GLASS ||
				belowState.getBlock() == Blocks.GLASS_PANE ||
				belowState.getBlock() instanceof RedStoneWireBlock ||
				belowState.getBlock() == Blocks.PITCHER_PLANT ||
				belowState.getBlock() instanceof LeavesBlock ||
				belowState.getBlock() instanceof PumpkinBlock ||
				belowState.getBlock() == Blocks.MELON ||
				belowState.getBlock() == Blocks.JACK_O_LANTERN ||
				belowState.getBlock() == Blocks.TORCHFLOWER ||
				belowState.getBlock() == Blocks.TORCHFLOWER_CROP ||
				belowState.getBlock() == Blocks.PUMPKIN) { 
					level.destroyBlock(belowPos, true, falling);
			}
			return;
		}


		// Damaged anvils repeat the plain anvil list too; a change to one of the three anvil lists
		// has to be copied to the other two to keep them equal.
		if (falling.getBlockState().is(Blocks.DAMAGED_ANVIL)) {
			if (belowState.getBlock() instanceof LanternBlock ||
				belowState.getBlock() instanceof TorchBlock ||
				belowState.getBlock() instanceof PressurePlateBlock ||
				belowState.getBlock() instanceof RedstoneTorchBlock ||
				belowState.getBlock() instanceof WeightedPressurePlateBlock ||
				belowState.getBlock() instanceof FlowerBlock ||
				belowState.getBlock() instanceof FlowerPotBlock ||
				belowState.getBlock() instanceof SignBlock ||
				belowState.getBlock() instanceof LeverBlock ||
				belowState.getBlock() instanceof LecternBlock ||
				belowState.getBlock() instanceof CampfireBlock ||
				belowState.getBlock() instanceof CarpetBlock ||
				belowState.getBlock() instanceof StonecutterBlock ||
				belowState.getBlock() instanceof CandleBlock ||
				belowState.getBlock() instanceof ComparatorBlock ||
				belowState.getBlock() instanceof RepeaterBlock ||
				belowState.getBlock() instanceof ButtonBlock ||
				belowState.getBlock() instanceof DaylightDetectorBlock ||
				belowState.getBlock() instanceof DecoratedPotBlock ||
				belowState.getBlock() instanceof PointedDripstoneBlock ||
				belowState.getBlock() instanceof BannerBlock ||
				belowState.getBlock() instanceof TripWireBlock ||
				belowState.getBlock() instanceof RailBlock ||
				belowState.getBlock() instanceof SculkSensorBlock ||
				belowState.getBlock() instanceof StainedGlassBlock ||
				belowState.getBlock() instanceof StainedGlassPaneBlock ||
				belowState.getBlock() == Blocks.GLASS ||
				belowState.getBlock() == Blocks.GLASS_PANE ||
				belowState.getBlock() instanceof RedStoneWireBlock ||
				belowState.getBlock() == Blocks.PITCHER_PLANT ||
				belowState.getBlock() instanceof LeavesBlock ||
				belowState.getBlock() instanceof PumpkinBlock ||
				belowState.getBlock() == Blocks.MELON ||
				belowState.getBlock() == Blocks.JACK_O_LANTERN ||
				belowState.getBlock() == Blocks.TORCHFLOWER ||
				belowState.getBlock() == Blocks.TORCHFLOWER_CROP ||
				belowState.getBlock() == Blocks.PUMPKIN) {
					level.destroyBlock(belowPos, true, falling);
			}
			return;
		}

		// Gravel, sand and all sixteen concrete powder colours share one rule. A falling block
		// matched by none of the four branches, such as red sand, reaches the final return with
		// nothing broken.
		if (falling.getBlockState().is(Blocks.GRAVEL) ||
		falling.getBlockState().is(Blocks.SAND) ||
		falling.getBlockState().is(Blocks.CYAN_CONCRETE_POWDER) ||
		falling.getBlockState().is(Blocks.BLACK_CONCRETE_POWDER) ||
		falling.getBlockState().is(Blocks.BLUE_CONCRETE_POWDER) ||
		falling.getBlockState().is(Blocks.BROWN_CONCRETE_POWDER) ||
		falling.getBlockState().is(Blocks.GRAY_CONCRETE_POWDER) ||
		falling.getBlockState().is(Blocks.LIGHT_BLUE_CONCRETE_POWDER) ||
		falling.getBlockState().is(Blocks.LIGHT_GRAY_CONCRETE_POWDER) ||
		falling.getBlockState().is(Blocks.GREEN_CONCRETE_POWDER) ||
		falling.getBlockState().is(Blocks.LIME_CONCRETE_POWDER) ||
		falling.getBlockState().is(Blocks.MAGENTA_CONCRETE_POWDER) ||
		falling.getBlockState().is(Blocks.ORANGE_CONCRETE_POWDER) ||
		falling.getBlockState().is(Blocks.PINK_CONCRETE_POWDER) ||
		falling.getBlockState().is(Blocks.PURPLE_CONCRETE_POWDER) ||
		falling.getBlockState().is(Blocks.RED_CONCRETE_POWDER) ||
		falling.getBlockState().is(Blocks.WHITE_CONCRETE_POWDER) ||
		falling.getBlockState().is(Blocks.YELLOW_CONCRETE_POWDER)) {


			// A shorter subset of the anvil list. For example, gravel dropping onto a lantern
			// skips the three anvil branches, matches the powder test, finds no lantern here and
			// returns, leaving the lantern to normal landing rules. An anvil dropping onto the
			// same lantern breaks it.
			if (belowState.getBlock() instanceof TorchBlock ||
			belowState.getBlock() instanceof PressurePlateBlock ||
			belowState.getBlock() instanceof RedstoneTorchBlock ||
			belowState.getBlock() instanceof WeightedPressurePlateBlock ||
			belowState.getBlock() instanceof FlowerBlock ||
			belowState.getBlock() instanceof FlowerPotBlock ||
			belowState.getBlock() instanceof SignBlock ||
			belowState.getBlock() instanceof CarpetBlock ||
			belowState.getBlock() instanceof CandleBlock ||
			belowState.getBlock() instanceof ComparatorBlock ||
			belowState.getBlock() instanceof RepeaterBlock ||
			belowState.getBlock() instanceof TripWireBlock ||
			belowState.getBlock() instanceof RedStoneWireBlock ||
			belowState.getBlock() == Blocks.PITCHER_PLANT ||
			belowState.getBlock() == Blocks.TORCHFLOWER ||
			belowState.getBlock() == Blocks.TORCHFLOWER_CROP) {
				level.destroyBlock(belowPos, true, falling);
			}
			return;
		}
		return;
	}
}
