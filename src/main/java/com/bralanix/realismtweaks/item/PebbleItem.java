/*
 * Throws pebbles on use: a pebble stack is found, the projectile spawns only on the server, then
 * one pebble is consumed or, in creative, the shot is made creative-pickup-only.
 */
package com.bralanix.realismtweaks.item;

import com.bralanix.realismtweaks.entity.PebbleProjectileEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * Throwable pebble. Each throw uses one pebble from the hands or inventory,
 * unless the player is in creative mode.
 */
public class PebbleItem extends Item {
	public PebbleItem() {
		super(new Properties()
				.stacksTo(64)
				.fireResistant()
				.rarity(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player player, InteractionHand hand) {
		ItemStack stackInHand = player.getItemInHand(hand);
		boolean creative = player.getAbilities().instabuild;

		ItemStack ammo = findAmmo(player);
		// Creative players can throw with no pebbles; anyone else fails.
		if (!creative && ammo.isEmpty()) return InteractionResultHolder.fail(stackInHand);

		// The client only reports success, so spawning and consuming happen once, server-side.
		if (!world.isClientSide()) {
			PebbleProjectileEntity projectile = PebbleProjectileEntity.shoot(world, player, world.getRandom());
			if (creative) {
				// Only creative players can pick this shot up, so free throws create no items.
				projectile.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
			} else {
				// ammo is the live stack returned by findAmmo, so shrinking it removes the pebble
				// from that slot.
				ammo.shrink(1);
			}
			player.swing(hand, true);
		}
		return InteractionResultHolder.success(stackInHand);
	}

	private ItemStack findAmmo(Player player) {
		for (InteractionHand h : InteractionHand.values()) {
			ItemStack held = player.getItemInHand(h);
			if (!held.isEmpty() && held.getItem() == PebbleProjectileEntity.PROJECTILE_ITEM.getItem()) {
				return held;
			}
		}
		// Hands are searched first, so a held pebble is spent before inventory ones.
		for (ItemStack invStack : player.getInventory().items) {
			if (!invStack.isEmpty() && invStack.getItem() == PebbleProjectileEntity.PROJECTILE_ITEM.getItem()) {
				return invStack;
			}
		}
		return ItemStack.EMPTY;
	}
}
