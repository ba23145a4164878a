/*
 * A digger helmet tied to one MetalType. Its material is a TFCMetalHelmetMaterial passed through
 * DiggerHelmetThermalMaterial.withTemperatureSupport, and its rarity and texture path come from
 * the same MetalType.
 */
package dev.thomas.diggerhelmet.common.item;

import dev.thomas.diggerhelmet.integration.tfcambiental.DiggerHelmetThermalMaterial;

import org.jetbrains.annotations.NotNull;

public class TFCMetalDiggerHelmetItem extends DiggerHelmetItem {
    private final MetalType metalType;

    public TFCMetalDiggerHelmetItem(MetalType metalType) {
        super(DiggerHelmetThermalMaterial.withTemperatureSupport(new TFCMetalHelmetMaterial(metalType)), metalType.getRarity());
        this.metalType = metalType;
    }

    @Override
    protected String getHelmetTexturePath() {
        return metalType.getArmorTexturePath();
    }

    @Override
    public @NotNull MetalType getMetalType() {
        return metalType;
    }

    public TFCMetalHelmetMaterial getTFCMetalMaterial() {
        // withTemperatureSupport may hand back something other than the bare material. In that
        // case f_40379_ fails this check, and each call builds a fresh TFCMetalHelmetMaterial from
        // metalType. Callers then get equal settings but not the stored instance.
        if (this.f_40379_ instanceof TFCMetalHelmetMaterial) {
            return (TFCMetalHelmetMaterial) this.f_40379_;
        }
        return new TFCMetalHelmetMaterial(metalType);
    }
}
