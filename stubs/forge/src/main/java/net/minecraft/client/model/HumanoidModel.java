// Stand-in for Minecraft 1.20.1's HumanoidModel (SRG names).
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    protected final ModelPart root;
    public HumanoidModel(ModelPart root) { this.root = root; }
    public void m_8009_(boolean visible) { for (ModelPart part : root.children.values()) part.f_104207_ = visible; }
    /**
     * Poses nothing; Minecraft's HumanoidModel swings the limbs and turns the head here.
     */
    @Override public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}
    @Override public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) { root.m_104306_(poseStack, consumer, light, overlay, r, g, b, a); }
}
