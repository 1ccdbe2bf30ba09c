/*
 * Creates the item register for the realismtweaks namespace and adds the pebble and charcoal chunk
 * entries, each built by its item class's no-argument constructor.
 */
package com.bralanix.realismtweaks.init;

import com.bralanix.realismtweaks.item.CharcoalChunkItem;
import com.bralanix.realismtweaks.item.PebbleItem;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@SuppressWarnings("unused")
public class RealismTweaksItems {
	/**
	 * A DeferredItem holder such as PEBBLE only resolves after this register has been attached to
	 * the mod event bus and item registration has run.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("realismtweaks");

	// Items
	public static final DeferredItem<Item> PEBBLE = REGISTRY.register("pebble", PebbleItem::new);
	public static final DeferredItem<Item> CHARCOAL_CHUNK = REGISTRY.register("charcoal_chunk", CharcoalChunkItem::new);
}
