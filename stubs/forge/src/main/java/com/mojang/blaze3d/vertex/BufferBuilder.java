// Stand-in for Mojang's BufferBuilder.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class BufferBuilder implements VertexConsumer {
    public final List<float[]> vertices = new ArrayList<>();
    /**
     * Keeps only position, overlay, light and alpha; Minecraft's builder also writes colour, UV
     * and normal.
     */
    @Override public void m_5954_(float x, float y, float z, float r, float g, float b, float a, float u, float v, int overlay, int light, float nx, float ny, float nz) { vertices.add(new float[]{x, y, z, overlay, light, a}); }
}
