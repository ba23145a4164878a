/*
 * Renders the candle slime entity with the main model baked from SLIME_LAYER, with the outer layer
 * added on top. On each render it sets f_114477_ from the entity's size. Before the model is
 * drawn, it scales the pose by that size and applies a squash taken from two interpolated entity
 * fields.
 */
package dev.thomas.diggerhelmet.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.thomas.diggerhelmet.entity.custom.CandleSlimeEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class CandleSlimeRenderer extends MobRenderer<CandleSlimeEntity, CandleSlimeModel<CandleSlimeEntity>> {
    /**
     * A single texture is used for every candle slime, and the outer layer reads it through this
     * renderer.
     */
    private static final ResourceLocation SLIME_LOCATION = ResourceLocation.fromNamespaceAndPath("diggerhelmet", "textures/models/entity/candleslime.png");

    public CandleSlimeRenderer(EntityRendererProvider.Context pContext) {
        // The 0.25F passed here is the same per-size factor that m_7392_ applies each frame.
        super(pContext, new CandleSlimeModel<>(pContext.m_174023_(ModModelLayers.SLIME_LAYER)), 0.25F);
        this.m_115326_(new CandleSlimeOuterLayer<>(this, pContext.m_174027_()));
    }

    @Override
    public ResourceLocation m_5478_(CandleSlimeEntity pEntity) {
        return SLIME_LOCATION;
    }

    @Override
    public void m_7392_(CandleSlimeEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        // This is set before the super call so that it applies to the current frame. For example,
        // size 4 gives 1.0.
        this.f_114477_ = 0.25F * (float)pEntity.m_33632_();
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
    }

    @Override
    protected void m_7546_(CandleSlimeEntity pLivingEntity, PoseStack pPoseStack, float pPartialTickTime) {
        float shrink = 0.999F;
        // The 0.999 shrink and the 0.001 lift are applied first, so the size scale below
        // multiplies on top of them.
        pPoseStack.m_85841_(shrink, shrink, shrink);
        pPoseStack.m_252880_(0.0F, 0.001F, 0.0F);
        // The divisor size * 0.5 + 1 grows with size, so larger entities squish less: size 4
        // divides by 3, while size 0 divides by 1.
        float size = (float)pLivingEntity.m_33632_();
        // Example: with size = 2 and a value of 0.5 from Mth.m_14179_, squish = 0.25 and
        // xzScale = 0.8. That scales x and z by 1.6 and y by 2.5.
        float squish = Mth.m_14179_(pPartialTickTime, pLivingEntity.f_33585_, pLivingEntity.f_33584_) / (size * 0.5F + 1.0F);
        // If the Mth.m_14179_ value is 0, xzScale = 1 and the scale is a uniform size.
        float xzScale = 1.0F / (squish + 1.0F);
        // For a negative squish, xzScale is above 1. For example, squish -0.2 gives 1.25, which
        // widens x and z and shortens y.
        pPoseStack.m_85841_(xzScale * size, 1.0F / xzScale * size, xzScale * size);
    }
}
