/*
 * Registers, on the client only, the vanilla thrown-item renderer for the rock projectile entity,
 * so it is drawn as a flat item sprite rather than a custom model.
 */
package com.bralanix.realismtweaks.init;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class RealismTweaksEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(RealismTweaksEntities.ROCK_PROJECTILE.get(), ThrownItemRenderer::new);
	}
}
