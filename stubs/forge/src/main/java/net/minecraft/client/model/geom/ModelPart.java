// Stand-in for Minecraft 1.20.1's ModelPart (SRG names).
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;

public final class ModelPart {
    public float f_104200_, f_104201_, f_104202_, f_104203_, f_104204_, f_104205_;
    public boolean f_104207_ = true;
    public final List<Cube> cubes;
    public final Map<String, ModelPart> children;
    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }
    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        if (!f_104207_) return;
        poseStack.m_85836_();
        // Only translates; Minecraft also applies the part's rotations.
        poseStack.m_252880_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        // Emits eight corner vertices per cube with zero UV, not Minecraft's textured faces.
        for (Cube c : cubes) for (int i = 0; i < 8; i++)
            consumer.m_5954_(((i & 1) == 0 ? c.minX : c.maxX) / 16.0F, ((i & 2) == 0 ? c.minY : c.maxY) / 16.0F, ((i & 4) == 0 ? c.minZ : c.maxZ) / 16.0F, r, g, b, a, 0, 0, overlay, light, 0, 1, 0);
        for (ModelPart child : children.values()) child.m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
        poseStack.m_85849_();
    }

    public static class Cube {
        public final float minX, minY, minZ, maxX, maxY, maxZ;
        public Cube(float x, float y, float z, float w, float h, float d) { minX = x; minY = y; minZ = z; maxX = x + w; maxY = y + h; maxZ = z + d; }
    }
}
