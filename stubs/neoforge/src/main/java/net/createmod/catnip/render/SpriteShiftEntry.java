// Stand-in for Catnip's SpriteShiftEntry.
package net.createmod.catnip.render;

import net.minecraft.resources.ResourceLocation;

public class SpriteShiftEntry {
    protected ResourceLocation originalTextureLocation, targetTextureLocation;

    /**
     * Only stores the two locations; Catnip also wraps each as a stitched atlas sprite here.
     */
    public void set(ResourceLocation originalTextureLocation, ResourceLocation targetTextureLocation) {
        this.originalTextureLocation = originalTextureLocation;
        this.targetTextureLocation = targetTextureLocation;
    }
}
