/*
 * Raises or lowers each server player's hunger drain every tick according to how they move, what
 * armor they wear and which listed food they last ate. Finishing a listed food stores that food's
 * multiplier record and a tick countdown under the player's UUID. Each player tick reads the
 * stored record or a default one, counts the timer down and clears both entries when it reaches
 * zero. The movement state picks one multiplier from the record, and sprinting, sprint-jumping and
 * being in water add an armor-based extra. The result scales a fixed per-tick exhaustion amount.
 */
package com.bralanix.realismtweaks.event;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One instance holds the per-player state, so both event methods must be registered on the same
 * instance to share it.
 */
public class PlayerTickHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(PlayerTickHandler.class);

    /**
     * At a multiplier of 1.0, 900 ticks add about 1.0 exhaustion; every other figure below is a
     * multiplier of this amount.
     */
    private static final float BASE_EXHAUSTION_PER_TICK = 0.0011111111f; // exhaustion per tick at base state
    /**
     * These are used when the player has no active food record: idle 1.0, sprinting 36 times,
     * sprint-jumping 42.35 times and water 0.078 times the base.
     */
    private static final float DEFAULT_IDLE = 1.0f;
    private static final float DEFAULT_SPRINT = 36.0f;
    private static final float DEFAULT_SPRINT_JUMP = 42.35f;
    private static final float DEFAULT_SWIM = 0.078f;

    //Created my own effects class to track and manage
    private record Effect(float idleMult, float sprintMult, float jumpMult, float swimMult, int durationTicks) {}

    /**
     * Keyed by the exact item eaten. It is filled once by the static block below and only read
     * afterwards.
     */
    private static final Map<Item, Effect> FOOD_EFFECTS = new HashMap<>();

    //Templates for armor hunger penalty values
    private static final Map<Holder<ArmorMaterial>, Float> ARMOR_PENALTIES = new HashMap<>();

    //Tracking
    private final Map<UUID, Effect> activeEffects = new HashMap<>();
    /**
     * Both maps are written together when food is eaten and cleared together when the countdown
     * ends, so a UUID is in one exactly when it is in the other.
     */
    private final Map<UUID, Integer> effectTimers = new HashMap<>();

    //Armor hunger penalty values and food effects
    static {

        // Only the part of a value above 1.0 counts toward the armor total. The turtle and
        // armadillo entries therefore add nothing, the same as a material missing from this map.
        ARMOR_PENALTIES.put(ArmorMaterials.LEATHER, 2.6f);
        ARMOR_PENALTIES.put(ArmorMaterials.CHAIN, 4.3f);
        ARMOR_PENALTIES.put(ArmorMaterials.IRON, 5.5f);
        ARMOR_PENALTIES.put(ArmorMaterials.GOLD, 4.2f);
        ARMOR_PENALTIES.put(ArmorMaterials.DIAMOND, 6.5f);
        ARMOR_PENALTIES.put(ArmorMaterials.TURTLE, 1.0f);
        ARMOR_PENALTIES.put(ArmorMaterials.NETHERITE, 8.0f);
        ARMOR_PENALTIES.put(ArmorMaterials.ARMADILLO, 1.0f);


        // Meat
        FOOD_EFFECTS.put(Items.COOKED_BEEF, 
        new Effect(0.85f, 0.9f, 0.92f, 0.9f, 6000));

        FOOD_EFFECTS.put(Items.COOKED_PORKCHOP, 
        new Effect(0.85f, 0.9f, 0.92f, 0.9f, 6000));

        FOOD_EFFECTS.put(Items.COOKED_CHICKEN, 
        new Effect(0.9f, 0.93f, 0.95f, 0.9f, 4800));

        FOOD_EFFECTS.put(Items.COOKED_SALMON, 
        new Effect(0.84f, 0.88f, 0.95f, 0.9f, 4800));

        FOOD_EFFECTS.put(Items.COOKED_COD, 
        new Effect(0.84f, 0.88f, 0.95f, 0.9f, 4800));

        FOOD_EFFECTS.put(Items.COOKED_MUTTON, 
        new Effect(0.84f, 0.88f, 0.95f, 0.9f, 4800));

        FOOD_EFFECTS.put(Items.COOKED_RABBIT, 
        new Effect(0.84f, 0.85f, 0.95f, 0.9f, 4800));

        // Staple
        FOOD_EFFECTS.put(Items.BAKED_POTATO, 
        new Effect(0.92f, 0.94f, 0.95f, 0.9f, 3600));

        FOOD_EFFECTS.put(Items.BREAD, 
        new Effect(0.92f, 0.94f, 0.95f, 0.9f, 2400));

        // Soups / Stews
        FOOD_EFFECTS.put(Items.MUSHROOM_STEW, 
        new Effect(0.91f, 0.93f, 0.95f, 0.9f, 3600));

        FOOD_EFFECTS.put(Items.RABBIT_STEW, 
        new Effect(0.6f, 0.75f, 0.8f, 0.9f, 6000));

        FOOD_EFFECTS.put(Items.BEETROOT_SOUP, 
        new Effect(0.75f, 0.8f, 0.95f, 0.9f, 4800));
        
        //Desserts
        FOOD_EFFECTS.put(Items.PUMPKIN_PIE, 
        new Effect(0.9f, 0.92f, 0.95f, 0.9f, 3600));

        FOOD_EFFECTS.put(Items.COOKIE, 
        new Effect(0.96f, 0.97f, 0.98f, 0.9f, 1200));

        //Golden food - Buffs
        FOOD_EFFECTS.put(Items.GOLDEN_APPLE, 
        new Effect(0.6f, 0.7f, 0.75f, 0.9f, 7200));

        FOOD_EFFECTS.put(Items.GOLDEN_CARROT, 
        new Effect(0.75f, 0.8f, 0.85f, 0.9f, 6000));

        // Idle drain stops entirely, and while sprint-jumping or in water only the armor extra is
        // left.
        FOOD_EFFECTS.put(Items.ENCHANTED_GOLDEN_APPLE, 
        new Effect(0f, 0.05f, 0f, 0f, 8400)); //Almost no base exhaustion
    }

    /**
     * Fires when a player finishes using an item. A listed food overwrites any earlier record and
     * restarts the countdown at its full duration, while unlisted food leaves the current record
     * and timer running. A record replaces the whole default set rather than scaling it, so after
     * cooked beef sprinting costs 0.9 times the base instead of 36.
     */
    @SubscribeEvent
    public void onFoodEaten(LivingEntityUseItemEvent.@NotNull Finish event) {

        if(!(event.getEntity() instanceof ServerPlayer player)) return;

        Effect foodEffect = FOOD_EFFECTS.get(event.getItem().getItem());

        if(foodEffect != null) {
            UUID uuid = player.getUUID();
            activeEffects.put(uuid, foodEffect);
            effectTimers.put(uuid, foodEffect.durationTicks);
        }
    }

    /**
     * Creative and spectator players return before applyHunger, so their food timers also pause
     * until they leave those modes.
     */
    @SubscribeEvent
    public void onPlayerTick(PlayerTickEvent.@NotNull Post event) {
        // Ignore client logic
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Ignore spectators / creative
        if (player.isCreative() || player.isSpectator()) return;

        applyHunger(player);
    }

    // Adds exhaustion each tick based on movement, the active food effect and worn armor
    private void applyHunger(@NotNull ServerPlayer player) {
        // check the active status and then give the timer -1
        UUID uuid = player.getUUID();
        // The record is read before the countdown below, so it still applies on the tick the timer
        // reaches zero: a 6000-tick food is in force for exactly 6000 ticks.
        Effect effect = activeEffects.getOrDefault(uuid, new Effect(DEFAULT_IDLE, DEFAULT_SPRINT, DEFAULT_SPRINT_JUMP, DEFAULT_SWIM, 0));
        int timerCount = effectTimers.getOrDefault(uuid, 0);

        if(timerCount > 0) {
            timerCount--;
            if (timerCount == 0) {
                activeEffects.remove(uuid);
                effectTimers.remove(uuid);
            } else {
                effectTimers.put(uuid, timerCount);
            }
        }
    

        // determine the current movement state
        Vec3 vel = player.getDeltaMovement();

        boolean sprinting = player.isSprinting();
        boolean swimming = player.isInWater();
        // Being airborne with upward speed counts as a jump; falling does not.
        boolean jumping = !player.onGround() && vel.y > 0.0;

        float baseMult;
        boolean isAction = false;

        // Water wins over sprint-jump, which wins over plain sprint. Walking, sneaking and
        // non-sprint jumps all fall to the idle multiplier.
        if (swimming) {
            baseMult = effect.swimMult();
            isAction = true;
        } else if (sprinting && jumping) {
            baseMult = effect.jumpMult();
            isAction = true;
        } else if (sprinting) {
            baseMult = effect.sprintMult();
            isAction = true;
        } else {
            baseMult = effect.idleMult();
        }

        float penalty = baseMult;

        // Armor only adds drain in the three action states, so walking in full netherite costs the
        // same as walking unarmored.
        if (isAction) {
            float extraPenalty = calculateArmorPenalty(player);

            // cut armor penalty by 50% in water
            if (swimming) {
                // Only the excess above 1.0 is halved: full iron gives 19.0, which becomes 1 + 18
                // times 0.5 = 10.0.
                extraPenalty = 1.0f + (extraPenalty - 1.0f) * 0.5f;
            }
            // The armor total starts at 1.0, so subtracting 1.0 adds only the excess. The default
            // sprint of 36.0 with full iron gives 36 + 18 = 54, about 0.06 exhaustion per tick.
            penalty += extraPenalty -1.0f; // Stack onto our base
        }

        player.getFoodData().addExhaustion(BASE_EXHAUSTION_PER_TICK * penalty);
    }

    /*
     * Goes through the 4 armor slots and adds, on top of a base of 1.0,
     * the part of each worn piece's penalty that is above 1.0
     */
    private float calculateArmorPenalty(ServerPlayer player) {

        float totalPenalty = 1.0f;

        //Cycle through all the armor slots and calculate how much total penalty to give
        for(EquipmentSlot slot : new EquipmentSlot[] {
            EquipmentSlot.HEAD,
            EquipmentSlot.CHEST,
            EquipmentSlot.LEGS,
            EquipmentSlot.FEET
        }) {
            // Any item in a slot that is not an ArmorItem adds nothing.
            if(player.getItemBySlot(slot).getItem() instanceof ArmorItem armorItem) {
                // getMaterial gives the same Holder type the map is keyed by. A diamond helmet
                // with a netherite chestplate totals 1 + 5.5 + 7.0 = 13.5.
                float penalty = ARMOR_PENALTIES.getOrDefault(armorItem.getMaterial(), 1.0f);
                if(penalty > 1.0f) {
                    totalPenalty += penalty -1.0f;
                }
            }
        }
        // With no armor this stays 1.0, which makes the extra added by the caller zero.
        return totalPenalty;
    }
    
}
