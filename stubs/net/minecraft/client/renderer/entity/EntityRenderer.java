// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

/** Drawing is not rebuilt. */
public abstract class EntityRenderer<T extends Entity> {
	/**
	 * Keeps nothing from the context; Minecraft's constructor takes the dispatcher and font from
	 * it.
	 */
	protected EntityRenderer(EntityRendererProvider.Context context) {}
}
