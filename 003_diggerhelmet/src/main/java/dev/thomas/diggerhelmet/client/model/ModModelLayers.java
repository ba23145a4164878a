/*
 * Holds the two candle slime model layer locations. They share the id diggerhelmet:slime and
 * differ only in their layer name, "main" or "outer".
 */
package dev.thomas.diggerhelmet.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModModelLayers {
    public static final ModelLayerLocation SLIME_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("diggerhelmet", "slime"), "main");
    public static final ModelLayerLocation SLIME_OUTER_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("diggerhelmet", "slime"), "outer");
}
