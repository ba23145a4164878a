// Stand-in for Minecraft 1.20.1's RenderSystem (texture binding only).
package com.mojang.blaze3d.systems;

import java.io.*;
import net.minecraft.resources.ResourceLocation;

public final class RenderSystem {
    // Binds the texture at assets/<namespace>/<path> on the class path. The game draws a missing texture's
    // placeholder pattern instead; here a missing or unreadable image fails, so a run shows it.
    public static void setShaderTexture(int unit, ResourceLocation texture) {
        try (InputStream in = RenderSystem.class.getClassLoader().getResourceAsStream("assets/" + texture.m_135827_() + "/" + texture.m_135815_())) {
            if (in == null || javax.imageio.ImageIO.read(in) == null) throw new IllegalStateException("Missing texture " + texture);
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
