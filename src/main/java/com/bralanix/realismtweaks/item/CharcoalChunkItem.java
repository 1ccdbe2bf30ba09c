/*
 * Plain item with no behaviour of its own, stacking to 64 with common rarity.
 */
package com.bralanix.realismtweaks.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CharcoalChunkItem extends Item {
	public CharcoalChunkItem() {
		super(new Properties()
				.stacksTo(64)
				.rarity(Rarity.COMMON));
	}
}
