/*
 * A thrown pebble that flies as an arrow: shoot spawns one of the registered rock_projectile type,
 * owned by the thrower, starting just under its eyes and heading along its look with a slight
 * random spread.
 */
package com.bralanix.realismtweaks.entity;

import com.bralanix.realismtweaks.init.RealismTweaksEntities;
import com.bralanix.realismtweaks.init.RealismTweaksItems;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A thrown pebble, drawn as its item. Picked up, it gives a pebble back.
 */
public class PebbleProjectileEntity extends AbstractArrow implements ItemSupplier {
	/**
	 * Built when the class first loads, so PEBBLE must already be registered by then, because an
	 * unbound DeferredHolder throws on get(); every pebble shares this one instance.
	 */
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(RealismTweaksItems.PEBBLE.get());
	private static final float VELOCITY = 1.5f;
	// Largest random deviation of each axis of the throw's direction
	private static final double SPREAD = 0.0075;

	public PebbleProjectileEntity(EntityType<? extends PebbleProjectileEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public ItemStack getItem() {
		return PROJECTILE_ITEM;
	}

	@Override
	protected ItemStack getDefaultPickupItem() {
		// Returning a copy keeps picked-up stacks apart from the shared PROJECTILE_ITEM.
		return PROJECTILE_ITEM.copy();
	}

	// Spawns a pebble at the thrower's eyes, owned by it and moving where it looks.
	public static PebbleProjectileEntity shoot(Level world, LivingEntity entity, RandomSource source) {
		PebbleProjectileEntity projectile = new PebbleProjectileEntity(RealismTweaksEntities.ROCK_PROJECTILE.get(), world);
		// A player owner switches pickup from DISALLOWED to ALLOWED, so any other pickup rule has
		// to be set after this call.
		projectile.setOwner(entity);
		projectile.setPos(entity.position().x, entity.getEyeY() - 0.1, entity.position().z);
		Vec3 look = entity.getLookAngle();
		// With yaw 90 and pitch 0 the look is (-1, 0, 0), so the velocity comes out near (-1.5, 0,
		// 0), each axis off by less than 0.0075 × 1.5 ≈ 0.011.
		projectile.setDeltaMovement(new Vec3(source.triangle(look.x, SPREAD), source.triangle(look.y, SPREAD), source.triangle(look.z, SPREAD)).scale(VELOCITY));
		world.addFreshEntity(projectile);
		return projectile;
	}
}
