// Stand-in for Catnip's SpriteShiftEntry: a pair of texture locations (original and the one it scrolls or shifts to).
package net.createmod.catnip.render;

import net.minecraft.resources.ResourceLocation;

public class SpriteShiftEntry {
    protected ResourceLocation originalTextureLocation, targetTextureLocation;

    public void set(ResourceLocation originalTextureLocation, ResourceLocation targetTextureLocation) {
        this.originalTextureLocation = originalTextureLocation;
        this.targetTextureLocation = targetTextureLocation;
    }

    public ResourceLocation getOriginalResourceLocation() { return originalTextureLocation; }

    public ResourceLocation getTargetResourceLocation() { return targetTextureLocation; }
}
