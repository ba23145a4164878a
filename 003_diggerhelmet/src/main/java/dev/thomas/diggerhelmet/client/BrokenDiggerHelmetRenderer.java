/*
 * GeckoLib armor renderer for the broken helmet item, backed by a nested model that supplies one
 * fixed geometry file, a texture chosen per metal type, and no animation file.
 */
package dev.thomas.diggerhelmet.client;

import dev.thomas.diggerhelmet.common.item.BrokenDiggerHelmetItem;
import dev.thomas.diggerhelmet.common.item.MetalType;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class BrokenDiggerHelmetRenderer extends GeoArmorRenderer<BrokenDiggerHelmetItem> {

    public BrokenDiggerHelmetRenderer() {
        super(new BrokenDiggerHelmetModel());
    }

    public static class BrokenDiggerHelmetModel extends GeoModel<BrokenDiggerHelmetItem> {
        @Override
        public ResourceLocation getModelResource(BrokenDiggerHelmetItem animatable) {
            return ResourceLocation.fromNamespaceAndPath("diggerhelmet", "geo/digger_helmet_broken.geo.json");
        }

        @Override
        public ResourceLocation getTextureResource(BrokenDiggerHelmetItem animatable) {
            // The texture path is built from the metal type's serialized name, so each metal needs
            // a matching broken_<name>_layer_1.png under textures/item/armor/broken; a null metal
            // type falls back to the generic broken texture.
            MetalType metalType = animatable.getMetalType();
            if (metalType != null) {
                return ResourceLocation.fromNamespaceAndPath("diggerhelmet", "textures/item/armor/broken/broken_" + metalType.getSerializedName() + "_layer_1.png");
            }
            return ResourceLocation.fromNamespaceAndPath("diggerhelmet", "textures/item/armor/broken/broken_digger_helmet.png");
        }

        @Override
        public ResourceLocation getAnimationResource(BrokenDiggerHelmetItem animatable) {
            return null;
        }
    }
}
