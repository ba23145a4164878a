// Stand-in for Minecraft 1.20.1's CubeListBuilder (SRG names).
package net.minecraft.client.model.geom.builders;

import java.util.*;

public class CubeListBuilder {
    public record Box(float x, float y, float z, float w, float h, float d, int u, int v, boolean mirror) {}
    public final List<Box> boxes = new ArrayList<>();
    private int u, v; private boolean mirror;
    public static CubeListBuilder m_171558_() { return new CubeListBuilder(); }
    public CubeListBuilder m_171514_(int u, int v) { this.u = u; this.v = v; return this; }
    public CubeListBuilder m_171480_() { return m_171555_(true); }
    public CubeListBuilder m_171555_(boolean mirror) { this.mirror = mirror; return this; }
    public CubeListBuilder m_171481_(float x, float y, float z, float w, float h, float d) { boxes.add(new Box(x, y, z, w, h, d, u, v, mirror)); return this; }
}
