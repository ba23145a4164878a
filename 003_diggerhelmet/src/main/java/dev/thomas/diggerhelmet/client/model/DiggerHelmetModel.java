/*
 * Gives GeckoLib the geometry, texture and animation paths for the digger helmet. Only the texture
 * varies, chosen from the item's metal type.
 */
package dev.thomas.diggerhelmet.client.model;

import dev.thomas.diggerhelmet.common.item.DiggerHelmetItem;
import dev.thomas.diggerhelmet.common.item.MetalType;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DiggerHelmetModel extends GeoModel<DiggerHelmetItem> {

    @Override
    public ResourceLocation getModelResource(DiggerHelmetItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("diggerhelmet", "geo/digger_helmet.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DiggerHelmetItem animatable) {
        MetalType metalType = animatable.getMetalType();
        if (metalType != null) {
            // The path is built from the serialized name, so a name n gives
            // textures/item/armor/n_layer_1.png.
            return ResourceLocation.fromNamespaceAndPath("diggerhelmet", "textures/item/armor/" + metalType.getSerializedName() + "_layer_1.png");
        }
        // This fallback is used when getMetalType returns null.
        return ResourceLocation.fromNamespaceAndPath("diggerhelmet", "textures/item/armor/digger_helmet_layer_1.png");
    }

    @Override
    public ResourceLocation getAnimationResource(DiggerHelmetItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("diggerhelmet", "animations/digger_helmet.animation.json");
    }
}
