/*
 * An ArmorMaterial that takes helmet durability and defense from MetalType and forwards every
 * other value, including the TFC crushing, piercing and slashing multipliers, to the metal's
 * TFCArmorMaterials entry. Only the name is built locally.
 */
package dev.thomas.diggerhelmet.common.item;

import net.dries007.tfc.common.TFCArmorMaterials;
import net.dries007.tfc.util.PhysicalDamageType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

import org.jetbrains.annotations.NotNull;

public class TFCMetalHelmetMaterial implements ArmorMaterial, PhysicalDamageType.Multiplier {
    private final MetalType metalType;
    private final TFCArmorMaterials baseMaterial;

    public TFCMetalHelmetMaterial(MetalType metalType) {
        this.metalType = metalType;
        this.baseMaterial = metalType.getTfcMaterial();
    }

    @Override
    public int m_266425_(@NotNull ArmorItem.Type type) {
        // Only HELMET uses the MetalType values. STEEL gives 440 durability for a helmet, while
        // any other type falls through to the base TFC material.
        if (type == ArmorItem.Type.HELMET) {
            return metalType.getHelmetDurability();
        }
        return baseMaterial.m_266425_(type);
    }

    @Override
    public int m_7366_(@NotNull ArmorItem.Type type) {
        if (type == ArmorItem.Type.HELMET) {
            return metalType.getHelmetDefense();
        }
        return baseMaterial.m_7366_(type);
    }

    @Override
    public int m_6646_() {
        return baseMaterial.m_6646_();
    }

    @Override
    public @NotNull SoundEvent m_7344_() {
        return baseMaterial.m_7344_();
    }

    @Override
    public @NotNull Ingredient m_6230_() {
        return baseMaterial.m_6230_();
    }

    @Override
    public @NotNull String m_6082_() {
        // Built in the diggerhelmet namespace from the serialized name, e.g.
        // diggerhelmet:blue_steel, rather than forwarded from the base material.
        return "diggerhelmet:" + metalType.getSerializedName();
    }

    @Override
    public float m_6651_() {
        return baseMaterial.m_6651_();
    }

    @Override
    public float m_6649_() {
        return baseMaterial.m_6649_();
    }

    public MetalType getMetalType() {
        return metalType;
    }

    public TFCArmorMaterials getBaseMaterial() {
        return baseMaterial;
    }

    @Override
    public float crushing() {
        // The damage-type multipliers are forwarded unchanged, so a helmet resists each damage
        // type as the base TFC material of the same metal does.
        return baseMaterial.crushing();
    }

    @Override
    public float piercing() {
        return baseMaterial.piercing();
    }

    @Override
    public float slashing() {
        return baseMaterial.slashing();
    }
}
