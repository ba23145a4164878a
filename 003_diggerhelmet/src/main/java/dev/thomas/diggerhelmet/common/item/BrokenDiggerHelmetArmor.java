/*
 * Supplies the armor stats for the broken helmet: zero protection on every type, no toughness or
 * knockback resistance, enchantability 0 and an empty repair ingredient. Durability per type is
 * the base table entry times a factor of 1.
 */
package dev.thomas.diggerhelmet.common.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

import org.jetbrains.annotations.NotNull;

public enum BrokenDiggerHelmetArmor implements ArmorMaterial {

    BROKEN_DIGGER_HELMET("broken_digger_helmet", 1, new int[]{0, 0, 0, 0}, SoundEvents.f_11677_, 0.0F, 0.0F);

    private final String name;
    private final int maxDamageFactor;
    private final int[] protectionAmounts;
    private final SoundEvent soundEvent;
    private final float toughness;
    private final float knockbackResistance;

    /**
     * Indexed by ArmorItem.Type ordinal (helmet, chestplate, leggings, boots); with factor 1 the
     * helmet's durability is 13 × 1 = 13.
     */
    private static final int[] BASE_DURABILITY = new int[]{13, 15, 16, 11};

    BrokenDiggerHelmetArmor(String name, int maxDamageFactor, int[] protectionAmounts, SoundEvent soundEvent, float toughness, float knockbackResistance) {
        this.name = name;
        this.maxDamageFactor = maxDamageFactor;
        this.protectionAmounts = protectionAmounts;
        this.soundEvent = soundEvent;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
    }

    @Override
    public int m_266425_(ArmorItem.@NotNull Type type) {
        return BASE_DURABILITY[type.ordinal()] * this.maxDamageFactor;
    }

    @Override
    public int m_7366_(ArmorItem.@NotNull Type type) {
        // Looks up by type ordinal, so protectionAmounts must keep one entry per type, four in
        // all.
        return this.protectionAmounts[type.ordinal()];
    }

    @Override
    public int m_6646_() {
        return 0;
    }

    @NotNull
    public SoundEvent m_7344_() {
        return this.soundEvent;
    }

    @Override
    public @NotNull Ingredient m_6230_() {
        // An empty ingredient, so no item counts as repair material for this material.
        return Ingredient.f_43901_;
    }


    @NotNull
    public String m_6082_() {
        return this.name;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }
}
