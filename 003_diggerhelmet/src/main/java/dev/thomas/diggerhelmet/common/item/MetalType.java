/*
 * Nine metals, each with a TFC armor material, helmet durability, helmet defense, rarity and tier.
 * TFCMetalHelmetMaterial and TFCMetalDiggerHelmetItem read these values. The serialized name is
 * derived once from the constant name and feeds both the armor texture path and the material name.
 */
package dev.thomas.diggerhelmet.common.item;

import java.util.Locale;

import net.dries007.tfc.common.TFCArmorMaterials;
import net.minecraft.world.item.Rarity;

public enum MetalType {
    COPPER(TFCArmorMaterials.COPPER, 150, 1, Rarity.COMMON, 1),
    BISMUTH_BRONZE(TFCArmorMaterials.BISMUTH_BRONZE, 240, 1, Rarity.COMMON, 2),
    BLACK_BRONZE(TFCArmorMaterials.BLACK_BRONZE, 262, 1, Rarity.COMMON, 2),
    BRONZE(TFCArmorMaterials.BRONZE, 251, 1, Rarity.COMMON, 2),
    WROUGHT_IRON(TFCArmorMaterials.WROUGHT_IRON, 370, 2, Rarity.COMMON, 3),
    STEEL(TFCArmorMaterials.STEEL, 440, 2, Rarity.UNCOMMON, 4),
    BLACK_STEEL(TFCArmorMaterials.BLACK_STEEL, 550, 2, Rarity.RARE, 5),
    /**
     * BLUE_STEEL and RED_STEEL share tier 3 defense, EPIC rarity and tier 6, but have different
     * durability: 748 against 715.
     */
    BLUE_STEEL(TFCArmorMaterials.BLUE_STEEL, 748, 3, Rarity.EPIC, 6),
    RED_STEEL(TFCArmorMaterials.RED_STEEL, 715, 3, Rarity.EPIC, 6);

    private final TFCArmorMaterials tfcMaterial;
    private final int helmetDurability;
    private final int helmetDefense;
    private final Rarity rarity;
    private final int tier;
    private final String serializedName;

    MetalType(TFCArmorMaterials tfcMaterial, int helmetDurability, int helmetDefense, Rarity rarity, int tier) {
        this.tfcMaterial = tfcMaterial;
        this.helmetDurability = helmetDurability;
        this.helmetDefense = helmetDefense;
        this.rarity = rarity;
        this.tier = tier;
        // Locale.ROOT keeps the lowercase result independent of the default locale. BLACK_STEEL
        // becomes black_steel.
        this.serializedName = name().toLowerCase(Locale.ROOT);
    }

    public TFCArmorMaterials getTfcMaterial() {
        return tfcMaterial;
    }

    public int getHelmetDurability() {
        return helmetDurability;
    }

    public int getHelmetDefense() {
        return helmetDefense;
    }

    public Rarity getRarity() {
        return rarity;
    }

    public int getTier() {
        return tier;
    }

    public String getSerializedName() {
        return serializedName;
    }

    public String getArmorTexturePath() {
        // WROUGHT_IRON yields textures/item/armor/wrought_iron_layer_1.png. The path carries no
        // namespace, so the caller supplies it.
        return "textures/item/armor/" + serializedName + "_layer_1.png";
    }
}
