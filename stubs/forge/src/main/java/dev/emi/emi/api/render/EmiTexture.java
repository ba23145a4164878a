// Stand-in for EMI's EmiTexture.
package dev.emi.emi.api.render;

import net.minecraft.resources.ResourceLocation;

public class EmiTexture {
    public static final EmiTexture EMPTY_ARROW = new EmiTexture(ResourceLocation.fromNamespaceAndPath("emi", "textures/gui/widgets.png"), 44, 0, 24, 17);
    public final ResourceLocation texture;
    public final int u, v, width, height;

    public EmiTexture(ResourceLocation texture, int u, int v, int width, int height) {
        this.texture = texture; this.u = u; this.v = v; this.width = width; this.height = height;
    }
}
