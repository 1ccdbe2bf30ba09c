/*
 * Drives the whole mod through the example host: registration on load, the client renderer,
 * throwing pebbles through the item's use, blocks crushed by falling ones, and the exhaustion that
 * one player tick adds. JUnit builds a new instance for each test, so every test gets a fresh
 * ServerLevel and a fresh survival ServerPlayer. MOD_BUS, and the handlers it put on NeoForge's
 * global bus, live for the whole run. The nested groups reach level and player through that outer
 * instance, and they check results by reading the level's entities, the stack counts, the swing
 * flag and the food data.
 */
package com.bralanix.realismtweaks;

import static example.RealismTweaksExample.crushes;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.bralanix.realismtweaks.entity.PebbleProjectileEntity;
import com.bralanix.realismtweaks.init.RealismTweaksEntities;
import com.bralanix.realismtweaks.init.RealismTweaksItems;
import com.bralanix.realismtweaks.item.CharcoalChunkItem;
import com.bralanix.realismtweaks.item.PebbleItem;

import example.RealismTweaksExample;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

// The mod is loaded once per test run, as the loader does, and driven through its buses.
class RealismTweaksTest {
	/**
	 * Static, so the mod constructor runs only once; running it again would add a second pair of
	 * handlers to the global bus, so every event would be handled twice, and the DeferredRegisters
	 * would refuse a second bus.
	 */
	static final IEventBus MOD_BUS = RealismTweaksExample.loadMod();
	final ServerLevel level = new ServerLevel();
	/**
	 * Starts with empty hands, inventory slot 0 selected, no armour and zero exhaustion.
	 */
	final ServerPlayer player = new ServerPlayer(level);

	/**
	 * Each get() throws while its holder is unbound, so this also proves that loadMod posted
	 * RegisterEvent on a bus both registers are attached to.
	 */
	@Test
	void loadingRegistersItemsAndProjectile() {
		assertInstanceOf(PebbleItem.class, RealismTweaksItems.PEBBLE.get());
		assertInstanceOf(CharcoalChunkItem.class, RealismTweaksItems.CHARCOAL_CHUNK.get());
		assertNotNull(RealismTweaksEntities.ROCK_PROJECTILE.get());
	}

	/**
	 * loadMod subscribed RealismTweaksEntityRenderers to MOD_BUS, so posting the renderer event
	 * there yields an entry keyed by the projectile type.
	 */
	@Test
	void clientRegistersProjectileRenderer() {
		EntityRenderersEvent.RegisterRenderers event = MOD_BUS.post(new EntityRenderersEvent.RegisterRenderers());
		assertNotNull(event.getRenderers().get(RealismTweaksEntities.ROCK_PROJECTILE.get()));
	}

	/**
	 * The item's use is called directly, so the hands need not hold pebbles; each case then
	 * inspects the hand stacks and the level's entities.
	 */
	@Nested
	class Pebble {
		InteractionResult throwIn(Level world) {
			// Always names the main hand, even when a case puts the pebbles elsewhere, and keeps
			// only the result kind.
			return RealismTweaksItems.PEBBLE.get().use(world, player, InteractionHand.MAIN_HAND).getResult();
		}

		ItemStack pebbles(int count) {
			return new ItemStack(RealismTweaksItems.PEBBLE.get(), count);
		}

		// Everything in the level, each of which must be a pebble
		List<PebbleProjectileEntity> thrown() {
			List<PebbleProjectileEntity> thrown = new ArrayList<>();
			level.getAllEntities().forEach(entity -> thrown.add((PebbleProjectileEntity)entity));
			return thrown;
		}

		/**
		 * MAINHAND is inventory slot 0 here, so one throw takes its 5 down to 4 and leaves a
		 * single entity in the level.
		 */
		@Test
		void survivalThrowSpendsOnePebble() {
			player.setItemSlot(EquipmentSlot.MAINHAND, pebbles(5));
			assertEquals(InteractionResult.SUCCESS, throwIn(level));
			assertEquals(4, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
			PebbleProjectileEntity pebble = thrown().get(0);
			assertSame(player, pebble.getOwner());
			assertSame(RealismTweaksEntities.ROCK_PROJECTILE.get(), pebble.getType());
			assertEquals(AbstractArrow.Pickup.ALLOWED, pebble.pickup);
		}

		/**
		 * The main hand holds ItemStack.EMPTY, and with no pebble to spend the throw fails and
		 * spawns nothing.
		 */
		@Test
		void survivalWithoutPebbleFails() {
			assertEquals(InteractionResult.FAIL, throwIn(level));
			assertTrue(thrown().isEmpty());
		}

		/**
		 * The first throw is made with empty hands and still succeeds; the second, with 5 held,
		 * leaves 5, and CREATIVE_ONLY is expected to override the ALLOWED that a player owner gets
		 * from setOwner.
		 */
		@Test
		void creativeThrowsWithoutSpending() {
			player.setGameMode(GameType.CREATIVE);
			assertEquals(InteractionResult.SUCCESS, throwIn(level));
			player.setItemSlot(EquipmentSlot.MAINHAND, pebbles(5));
			throwIn(level);
			assertEquals(5, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
			assertEquals(2, thrown().size());
			assertEquals(AbstractArrow.Pickup.CREATIVE_ONLY, thrown().get(0).pickup);
		}

		/**
		 * Although throwIn names the empty main hand, the off-hand stack drops from 2 to 1, while
		 * inventory slot 5, which is not the selected slot 0, keeps its 3.
		 */
		@Test
		void heldStackIsSpentBeforeInventory() {
			player.getInventory().items.set(5, pebbles(3));
			player.setItemSlot(EquipmentSlot.OFFHAND, pebbles(2));
			throwIn(level);
			assertEquals(1, player.getItemInHand(InteractionHand.OFF_HAND).getCount());
			assertEquals(3, player.getInventory().items.get(5).getCount());
		}

		/**
		 * On a ClientLevel the result is still SUCCESS, yet the count stays at 5 and swing is
		 * never called.
		 */
		@Test
		void clientSideSpendsNothing() {
			player.setItemSlot(EquipmentSlot.MAINHAND, pebbles(5));
			assertEquals(InteractionResult.SUCCESS, throwIn(new ClientLevel()));
			assertEquals(5, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
			assertFalse(player.swinging);
		}
	}

	/**
	 * Each case puts one block under pos, turns pos into a falling entity of another block, posts
	 * a single entity tick and reports whether the lower block became air.
	 */
	@Nested
	class Crush {
		/**
		 * Can be reused within a test, because each crushes call rewrites the block below and fall
		 * empties pos.
		 */
		final BlockPos pos = new BlockPos(0, 64, 0);

		@Test
		void anvilCrushesLantern() {
			assertTrue(crushes(level, Blocks.ANVIL, Blocks.LANTERN, pos));
		}

		@Test
		void sandCrushesTorch() {
			assertTrue(crushes(level, Blocks.SAND, Blocks.TORCH, pos));
		}

		@Test
		void wornAnvilsCrushLikeAnvil() {
			assertTrue(crushes(level, Blocks.CHIPPED_ANVIL, Blocks.GLASS, pos));
			assertTrue(crushes(level, Blocks.DAMAGED_ANVIL, Blocks.LANTERN, pos));
		}

		/**
		 * Gravel and concrete powder fall like sand, yet they are expected to leave glass and
		 * lanterns standing.
		 */
		@Test
		void onlyAnvilsBreakGlassAndLanterns() {
			assertFalse(crushes(level, Blocks.GRAVEL, Blocks.GLASS, pos));
			assertFalse(crushes(level, Blocks.RED_CONCRETE_POWDER, Blocks.LANTERN, pos));
		}

		/**
		 * Melon is not a falling block in the game, but fall still spawns it as one; the expected
		 * false, like the one for a client level, shows that neither breaks anything.
		 */
		@Test
		void otherFallingBlocksAndClientLevelsBreakNothing() {
			assertFalse(crushes(level, Blocks.MELON, Blocks.TORCH, pos));
			assertFalse(crushes(new ClientLevel(), Blocks.ANVIL, Blocks.LANTERN, pos));
		}
	}

	/**
	 * Each case sets movement, game mode, armour or a meal, then measures the exhaustion from one
	 * posted player tick.
	 */
	@Nested
	class Hunger {
		// One tick's exhaustion, in multiples of the base cost per tick
		float tickCost() {
			// 0.0011111111 is 1/900, so a result of 36 means 0.04 exhaustion in that tick; a
			// motionless survival player comes out at 1.
			return RealismTweaksExample.tick(player) / 0.0011111111f;
		}

		void eat(Item food) {
			// Goes to the same global bus as the player ticks, so the handler registered there
			// links the meal to later ticks.
			NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(food)));
		}

		void wear(Item armour) {
			// One shared stack fills all four armour slots; index 3 is HEAD, which setItemSlot can
			// overwrite afterwards.
			Collections.fill(player.getInventory().armor, new ItemStack(armour));
		}

		/**
		 * A new player is not on the ground, and its sprinting tick gives 36 × 1/900 = 0.04.
		 */
		@Test
		void sprintingCosts36() {
			player.setSprinting(true);
			assertEquals(36f, tickCost(), 1e-3);
		}

		/**
		 * Cooked beef cuts the sprint tick from 36 to 0.9, a fortieth of it.
		 */
		@Test
		void cookedBeefLowersSprintCost() {
			player.setSprinting(true);
			eat(Items.COOKED_BEEF);
			assertEquals(0.9f, tickCost(), 1e-3);
		}

		/**
		 * Each step keeps the state before it: airborne with upward motion costs 1, sprinting
		 * raises that to 42.35, and sprinting on the ground inside water drops it to 0.078.
		 */
		@Test
		void movementStates() {
			player.setDeltaMovement(new Vec3(0, 0.4, 0));
			assertEquals(1f, tickCost(), 1e-3);
			player.setSprinting(true);
			assertEquals(42.35f, tickCost(), 1e-3);
			player.setOnGround(true);
			// The player still sits at the origin, so this fills block (0, 0, 0), the block its
			// position falls in.
			level.setBlockAndUpdate(player.blockPosition(), Blocks.WATER.defaultBlockState());
			assertEquals(0.078f, tickCost(), 1e-3);
		}

		/**
		 * Iron in all four slots adds nothing while the player is idle, raises sprinting from 36
		 * to 54 and makes sprinting in water 9.078.
		 */
		@Test
		void armourAddsItsExcessOnlyWhileActive() {
			wear(new ArmorItem(ArmorMaterials.IRON, new Item.Properties()));
			assertEquals(1f, tickCost(), 1e-3);
			player.setSprinting(true);
			assertEquals(54f, tickCost(), 1e-3);
			level.setBlockAndUpdate(player.blockPosition(), Blocks.WATER.defaultBlockState());
			assertEquals(9.078f, tickCost(), 1e-3);
		}

		/**
		 * Turtle pieces in three slots plus an apple in HEAD still leave sprinting at 36.
		 */
		@Test
		void piecesAtOrBelowOneAddNothing() {
			wear(new ArmorItem(ArmorMaterials.TURTLE, new Item.Properties()));
			player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.APPLE));
			player.setSprinting(true);
			assertEquals(36f, tickCost(), 1e-3);
		}

		/**
		 * Compared exactly, with no tolerance: these modes must add no exhaustion at all, even
		 * while sprinting.
		 */
		@Test
		void creativeAndSpectatorGetNoExhaustion() {
			player.setSprinting(true);
			player.setGameMode(GameType.CREATIVE);
			assertEquals(0f, tickCost());
			player.setGameMode(GameType.SPECTATOR);
			assertEquals(0f, tickCost());
		}

		/**
		 * The loop runs ticks 1 to 1199, so tick 1200 still costs 0.96 and tick 1201 is back to 1;
		 * the effect lasts exactly 1200 ticks.
		 */
		@Test
		void effectCoversExactlyItsDuration() {
			eat(Items.COOKIE);
			for (int i = 1; i < 1200; i++) tickCost();
			assertEquals(0.96f, tickCost(), 1e-3);
			assertEquals(1f, tickCost(), 1e-3);
		}

		/**
		 * The apple neither ends nor replaces the running cooked-beef effect.
		 */
		@Test
		void unlistedFoodLeavesRunningEffect() {
			player.setSprinting(true);
			eat(Items.COOKED_BEEF);
			eat(Items.APPLE);
			assertEquals(0.9f, tickCost(), 1e-3);
		}

		/**
		 * The second cookie restarts the count, so tick 1001 after it (2001 overall) still costs
		 * 0.96, though a single 1200-tick effect would have ended by then.
		 */
		@Test
		void eatingAgainRestartsTimer() {
			eat(Items.COOKIE);
			for (int i = 0; i < 1000; i++) tickCost();
			eat(Items.COOKIE);
			for (int i = 0; i < 1000; i++) tickCost();
			assertEquals(0.96f, tickCost(), 1e-3);
		}
	}
}
