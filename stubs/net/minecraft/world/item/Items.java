// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

public class Items {
	/**
	 * Every entry here is a bare Item with default properties, unlike Minecraft, where these carry
	 * food, rarity and registry data.
	 */
	public static final Item AIR = new Item(new Item.Properties()),
			APPLE = new Item(new Item.Properties()),
			COOKED_BEEF = new Item(new Item.Properties()),
			COOKED_PORKCHOP = new Item(new Item.Properties()),
			COOKED_CHICKEN = new Item(new Item.Properties()),
			COOKED_SALMON = new Item(new Item.Properties()),
			COOKED_COD = new Item(new Item.Properties()),
			COOKED_MUTTON = new Item(new Item.Properties()),
			COOKED_RABBIT = new Item(new Item.Properties()),
			BAKED_POTATO = new Item(new Item.Properties()),
			BREAD = new Item(new Item.Properties()),
			MUSHROOM_STEW = new Item(new Item.Properties()),
			RABBIT_STEW = new Item(new Item.Properties()),
			BEETROOT_SOUP = new Item(new Item.Properties()),
			PUMPKIN_PIE = new Item(new Item.Properties()),
			COOKIE = new Item(new Item.Properties()),
			GOLDEN_APPLE = new Item(new Item.Properties()),
			GOLDEN_CARROT = new Item(new Item.Properties()),
			ENCHANTED_GOLDEN_APPLE = new Item(new Item.Properties());
}
