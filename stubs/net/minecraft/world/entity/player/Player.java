// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory();
	private final Abilities abilities = new Abilities();
	private final FoodData foodData = new FoodData();

	public Player(Level level) {
		super(EntityType.PLAYER, level);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	public FoodData getFoodData() {
		return foodData;
	}

	public abstract boolean isCreative();

	public abstract boolean isSpectator();

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return slots(slot).get(slot == EquipmentSlot.MAINHAND ? inventory.selected : slot.getIndex());
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		// Only stores the stack; Minecraft's setItemSlot also runs its equip handling.
		slots(slot).set(slot == EquipmentSlot.MAINHAND ? inventory.selected : slot.getIndex(), stack);
	}

	private List<ItemStack> slots(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.items;
			case OFFHAND -> inventory.offhand;
			default -> inventory.armor;
		};
	}
}
