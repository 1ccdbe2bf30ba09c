// Example host beside the stand-ins, not in the mod's jar: it loads the mod as NeoForge does,
// then plays a few moments of a game server.
package example;

import com.bralanix.realismtweaks.RealismTweaks;
import com.bralanix.realismtweaks.init.RealismTweaksEntityRenderers;
import com.bralanix.realismtweaks.init.RealismTweaksItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class RealismTweaksExample {
	/** Loads the mod as the loader does on a client, up to the registry event; returns its mod bus. */
	public static IEventBus loadMod() {
		IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).allowPerPhasePost().build();
		new RealismTweaks(modBus);
		// Subscribed by hand here; under NeoForge the loader subscribes this class itself.
		modBus.register(RealismTweaksEntityRenderers.class);
		// A single RegisterEvent with no arguments, unlike NeoForge, which posts one for each
		// registry.
		modBus.post(new RegisterEvent());
		return modBus;
	}

	public static void main(String[] args) {
		IEventBus modBus = loadMod();
		System.out.println("Entity renderers: " + modBus.post(new EntityRenderersEvent.RegisterRenderers()).getRenderers().size());

		ServerLevel level = new ServerLevel();
		ServerPlayer player = new ServerPlayer(level);
		player.setYRot(90);
		ItemStack pebbles = new ItemStack(RealismTweaksItems.PEBBLE.get(), 16);
		player.setItemSlot(EquipmentSlot.MAINHAND, pebbles);
		System.out.println("Throwing a pebble: " + pebbles.getItem().use(level, player, InteractionHand.MAIN_HAND).getResult() + ", pebbles left: " + pebbles.getCount());
		for (Entity entity : level.getAllEntities()) {
			System.out.printf("In the level: %s moving %.2f along x, pickup %s%n", entity.getClass().getSimpleName(), entity.getDeltaMovement().x, ((AbstractArrow)entity).pickup);
		}

		System.out.println("Falling anvil above a lantern breaks it: " + crushes(level, Blocks.ANVIL, Blocks.LANTERN, new BlockPos(10, 70, 0)));
		System.out.println("Falling sand above glass breaks it: " + crushes(level, Blocks.SAND, Blocks.GLASS, new BlockPos(20, 70, 0)));

		player.setSprinting(true);
		System.out.printf("Sprinting tick before eating: %.5f exhaustion%n", tick(player));
		NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(Items.COOKED_BEEF)));
		System.out.printf("Sprinting tick after cooked beef: %.5f exhaustion%n", tick(player));
	}

	/** Puts below under pos, lets falling tick once at pos and tells whether below broke. */
	public static boolean crushes(Level level, Block falling, Block below, BlockPos pos) {
		level.setBlockAndUpdate(pos.below(), below.defaultBlockState());
		NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(FallingBlockEntity.fall(level, pos, falling.defaultBlockState())));
		return level.getBlockState(pos.below()).isAir();
	}

	/** Ticks the player once and returns the exhaustion that added. */
	public static float tick(Player player) {
		float before = player.getFoodData().getExhaustionLevel();
		// Only the post-tick event runs; in the game the player's own tick, with its vanilla
		// movement exhaustion, runs too.
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
		return player.getFoodData().getExhaustionLevel() - before;
	}
}
