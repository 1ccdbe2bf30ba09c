/*
 * Declares the mod's single entity type, a quarter-block pebble projectile made by
 * PebbleProjectileEntity's constructor in the MISC category; ROCK_PROJECTILE resolves once
 * REGISTRY, attached by RealismTweaks, has handled its registry event.
 */
package com.bralanix.realismtweaks.init;

import com.bralanix.realismtweaks.entity.PebbleProjectileEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Calling get() on ROCK_PROJECTILE before that event throws, because its holder is still unbound.
 */
public class RealismTweaksEntities {
	/**
	 * Entries exist only once this register is attached to the mod event bus; the id becomes
	 * realismtweaks:rock_projectile.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "realismtweaks");

	// Entities
	public static final DeferredHolder<EntityType<?>, EntityType<PebbleProjectileEntity>> ROCK_PROJECTILE = REGISTRY.register("rock_projectile",
			() -> EntityType.Builder.<PebbleProjectileEntity>of(PebbleProjectileEntity::new, MobCategory.MISC).sized(0.25f, 0.25f).build("rock_projectile"));
}
