// Stand-in for Minecraft 1.20.1's HierarchicalModel (SRG names).
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    public abstract ModelPart m_142109_();
    @Override public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) { m_142109_().m_104306_(poseStack, consumer, light, overlay, r, g, b, a); }
}
