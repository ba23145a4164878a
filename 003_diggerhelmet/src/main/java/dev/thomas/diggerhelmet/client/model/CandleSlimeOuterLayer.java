/*
 * Draws a second candle slime model over the entity, baked from SLIME_OUTER_LAYER and textured
 * with the parent renderer's texture. Drawing is skipped when m_20145_ is true, unless m_91314_
 * also holds for the entity. Before drawing, it copies state from the parent model into its own
 * model, then runs that model's two setup methods and finally renders it.
 */
package dev.thomas.diggerhelmet.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public class CandleSlimeOuterLayer<T extends LivingEntity> extends RenderLayer<T, CandleSlimeModel<T>> {
    /**
     * A separate instance, so that setting it up here leaves the parent renderer's own model
     * untouched.
     */
    private final EntityModel<T> model;

    public CandleSlimeOuterLayer(RenderLayerParent<T, CandleSlimeModel<T>> pRenderer, EntityModelSet pModelSet) {
        super(pRenderer);
        // Baked from SLIME_OUTER_LAYER, while the parent renderer's model uses SLIME_LAYER.
        this.model = new CandleSlimeModel<>(pModelSet.m_171103_(ModModelLayers.SLIME_OUTER_LAYER));
    }

    @Override
    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, T pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        // This is true only when both checks hold, so it can never be true while m_20145_ is
        // false.
        boolean invisibleButGlowing = minecraft.m_91314_(pLivingEntity) && pLivingEntity.m_20145_();
        // Drawing happens when m_20145_ is false, or when both checks hold. An entity where
        // m_20145_ is true and m_91314_ is false is skipped.
        if (!pLivingEntity.m_20145_() || invisibleButGlowing) {
            VertexConsumer vertexconsumer;
            // The invisibleButGlowing case uses the m_110491_ render type instead of m_110473_. Both
            // take the same texture.
            if (invisibleButGlowing) {
                vertexconsumer = pBuffer.m_6299_(RenderType.m_110491_(this.m_117347_(pLivingEntity)));
            } else {
                vertexconsumer = pBuffer.m_6299_(RenderType.m_110473_(this.m_117347_(pLivingEntity)));
            }

            // This copy must come before the two setup calls below, so that they work on top of
            // the state taken from the parent model.
            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pPartialTicks);
            this.model.m_6973_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
            // The overlay value comes from the entity with 0.0F, and all four colour arguments are
            // 1.0F.
            this.model.m_7695_(pPoseStack, vertexconsumer, pPackedLight, LivingEntityRenderer.m_115338_(pLivingEntity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
