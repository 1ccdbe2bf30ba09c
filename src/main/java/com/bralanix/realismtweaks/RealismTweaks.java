/*
 * Builds the mod when the loader constructs it: attaches the item and entity registers to the mod
 * bus before any registry event is posted, and subscribes two handler objects to NeoForge's
 * game-wide bus, which carries tick and item-use events.
 */
package com.bralanix.realismtweaks;

import com.bralanix.realismtweaks.event.FallingGravelFixer;
import com.bralanix.realismtweaks.event.PlayerTickHandler;
import com.bralanix.realismtweaks.init.RealismTweaksEntities;
import com.bralanix.realismtweaks.init.RealismTweaksItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

@Mod("realismtweaks")
public class RealismTweaks {
	/**
	 * Called by the loader with the mod's own event bus. RealismTweaksEntityRenderers is
	 * registered by the loader itself, on the client only.
	 */
	public RealismTweaks(IEventBus modEventBus) {
		// Attaching creates no entries yet; they appear only once this bus posts RegisterEvent,
		// after the constructor has returned.
		RealismTweaksItems.REGISTRY.register(modEventBus);
		RealismTweaksEntities.REGISTRY.register(modEventBus);

		// One PlayerTickHandler receives both of its events, so eating changes the tick cost.
		NeoForge.EVENT_BUS.register(new FallingGravelFixer());
		NeoForge.EVENT_BUS.register(new PlayerTickHandler());
	}
}
