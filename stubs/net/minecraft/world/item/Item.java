// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
	public Item(Properties properties) {}

	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		// Always PASS; Minecraft's starts eating when the stack is food.
		return InteractionResultHolder.pass(player.getItemInHand(hand));
	}

	// Stack sizes, fire and rarity are not rebuilt.
	public static class Properties {
		public Properties stacksTo(int maxStackSize) {
			return this;
		}

		public Properties fireResistant() {
			return this;
		}

		public Properties rarity(Rarity rarity) {
			return this;
		}
	}
}
