// Stand-in for Mojang's PoseStack (SRG names).
package com.mojang.blaze3d.vertex;

import java.util.*;

/**
 * Only records calls as text; unlike Minecraft's, no pose matrix is changed.
 */
public class PoseStack {
    public final List<String> calls = new ArrayList<>();
    public int depth;
    public void m_85836_() { depth++; calls.add("push"); }
    public void m_85849_() { if (depth == 0) throw new IllegalStateException("popPose on an empty stack"); depth--; calls.add("pop"); }
    public void m_252880_(float x, float y, float z) { calls.add("translate " + x + " " + y + " " + z); }
    public void m_85841_(float x, float y, float z) { calls.add("scale " + x + " " + y + " " + z); }
}
