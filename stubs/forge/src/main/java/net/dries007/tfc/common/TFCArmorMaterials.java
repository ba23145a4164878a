// Stand-in for TFC's TFCArmorMaterials.
package net.dries007.tfc.common;

import net.dries007.tfc.util.PhysicalDamageType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.Ingredient;

public enum TFCArmorMaterials implements ArmorMaterial, PhysicalDamageType.Multiplier {
    COPPER("copper", 12, new int[] {1, 3, 2, 1}, 8, 0f, 0f, 10, 10, 25),
    BISMUTH_BRONZE("bismuth_bronze", 18, new int[] {2, 4, 3, 1}, 9, 0f, 0f, 15, 25, 15),
    BLACK_BRONZE("black_bronze", 19, new int[] {2, 4, 3, 1}, 9, 0f, 0f, 15, 15, 25),
    BRONZE("bronze", 18, new int[] {2, 4, 3, 1}, 9, 0f, 0f, 25, 15, 15),
    WROUGHT_IRON("wrought_iron", 25, new int[] {2, 5, 4, 2}, 10, 0.5f, 0f, 20, 20, 20),
    STEEL("steel", 33, new int[] {2, 6, 5, 2}, 11, 1f, 0f, 25, 30, 30),
    BLACK_STEEL("black_steel", 41, new int[] {3, 6, 5, 2}, 12, 1.5f, 0.05f, 35, 35, 40),
    BLUE_STEEL("blue_steel", 50, new int[] {3, 8, 6, 3}, 14, 2f, 0.1f, 40, 50, 45),
    RED_STEEL("red_steel", 50, new int[] {3, 8, 6, 3}, 14, 2f, 0.1f, 50, 40, 45);

    // Durability per armor piece (by ArmorItem.Type order: helmet, chestplate, leggings, boots), times the material factor.
    private static final int[] BASE_DURABILITY = {11, 16, 15, 13};

    private final String name;
    private final int durabilityFactor, enchantability;
    private final int[] defense;
    private final float toughness, knockbackResistance, crushing, piercing, slashing;

    TFCArmorMaterials(String name, int durabilityFactor, int[] defense, int enchantability, float toughness, float knockbackResistance, float crushing, float piercing, float slashing) {
        this.name = name; this.durabilityFactor = durabilityFactor; this.defense = defense; this.enchantability = enchantability;
        this.toughness = toughness; this.knockbackResistance = knockbackResistance; this.crushing = crushing; this.piercing = piercing; this.slashing = slashing;
    }

    @Override public int m_266425_(ArmorItem.Type type) { return BASE_DURABILITY[type.ordinal()] * durabilityFactor; }

    @Override public int m_7366_(ArmorItem.Type type) { return defense[type.ordinal()]; }

    @Override public int m_6646_() { return enchantability; }

    @Override public SoundEvent m_7344_() { return SoundEvents.f_11677_; }

    @Override public Ingredient m_6230_() { return Ingredient.m_204132_(ItemTags.create(ResourceLocation.fromNamespaceAndPath("forge", "ingots/" + name))); }

    @Override public String m_6082_() { return "tfc:" + name; }

    @Override public float m_6651_() { return toughness; }

    @Override public float m_6649_() { return knockbackResistance; }

    @Override public float crushing() { return crushing; }

    @Override public float piercing() { return piercing; }

    @Override public float slashing() { return slashing; }
}
