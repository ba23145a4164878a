/*
 * Broken helmet variant that records its MetalType, using it for the per-metal texture path and
 * for mapping back to the matching repaired helmet.
 */
package dev.thomas.diggerhelmet.common.item;

import org.jetbrains.annotations.NotNull;

public class BrokenTFCMetalHelmetItem extends BrokenDiggerHelmetItem {
    private final MetalType metalType;

    public BrokenTFCMetalHelmetItem(MetalType metalType) {
        super(BrokenDiggerHelmetArmor.BROKEN_DIGGER_HELMET);
        this.metalType = metalType;
    }

    @Override
    protected String getBrokenHelmetTexturePath() {
        String metalName = metalType.getSerializedName();
        // A serialized name "steel" would give
        // textures/item/armor/broken/broken_steel_layer_1.png.
        return "textures/item/armor/broken/broken_" + metalName + "_layer_1.png";
    }

    @Override
    public @NotNull MetalType getMetalType() {
        return metalType;
    }
}
