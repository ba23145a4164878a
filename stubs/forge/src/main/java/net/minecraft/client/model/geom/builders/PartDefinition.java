// Stand-in for Minecraft 1.20.1's PartDefinition (SRG names).
package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.client.model.geom.*;

public class PartDefinition {
    private final List<CubeListBuilder.Box> boxes; private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();
    PartDefinition(List<CubeListBuilder.Box> boxes, PartPose pose) { this.boxes = boxes; this.pose = pose; }
    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) { PartDefinition p = new PartDefinition(new ArrayList<>(cubes.boxes), pose); children.put(name, p); return p; }
    public ModelPart m_171583_(int texWidth, int texHeight) {
        List<ModelPart.Cube> cubes = new ArrayList<>();
        // Texture size, UV and mirror are dropped here; Minecraft bakes them into each cube's
        // faces.
        for (CubeListBuilder.Box b : boxes) cubes.add(new ModelPart.Cube(b.x(), b.y(), b.z(), b.w(), b.h(), b.d()));
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((name, child) -> baked.put(name, child.m_171583_(texWidth, texHeight)));
        ModelPart part = new ModelPart(cubes, baked);
        part.f_104200_ = pose.f_171405_; part.f_104201_ = pose.f_171406_; part.f_104202_ = pose.f_171407_;
        part.f_104203_ = pose.f_171408_; part.f_104204_ = pose.f_171409_; part.f_104205_ = pose.f_171410_;
        return part;
    }
}
