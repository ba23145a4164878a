package dev.thomas.diggerhelmet.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.thomas.diggerhelmet.entity.custom.CandleSlimeEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class CandleSlimeRenderer extends MobRenderer<CandleSlimeEntity, CandleSlimeModel<CandleSlimeEntity>> {
    private static final ResourceLocation SLIME_LOCATION = ResourceLocation.fromNamespaceAndPath("diggerhelmet", "textures/models/entity/candleslime.png");

    public CandleSlimeRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new CandleSlimeModel<>(pContext.m_174023_(ModModelLayers.SLIME_LAYER)), 0.25F);
        this.m_115326_(new CandleSlimeOuterLayer<>(this, pContext.m_174027_()));
    }

    @Override
    public ResourceLocation m_5478_(CandleSlimeEntity pEntity) {
        return SLIME_LOCATION;
    }

    @Override
    public void m_7392_(CandleSlimeEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        // Set before the super call so this frame uses it. It is 0.25 per unit of m_33632_, e.g.
        // 1.0 at 4.
        this.f_114477_ = 0.25F * (float)pEntity.m_33632_();
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
    }

    @Override
    protected void m_7546_(CandleSlimeEntity pLivingEntity, PoseStack pPoseStack, float pPartialTickTime) {
        float f = 0.999F;
        pPoseStack.m_85841_(f, f, f);
        pPoseStack.m_252880_(0.0F, 0.001F, 0.0F);
        float f1 = (float)pLivingEntity.m_33632_();
        // Example: with f1 = 2 and a value of 0.5 from Mth.m_14179_, f2 = 0.25 and f3 = 0.8. That
        // scales x and z by 1.6 and y by 2.5.
        float f2 = Mth.m_14179_(pPartialTickTime, pLivingEntity.f_33585_, pLivingEntity.f_33584_) / (f1 * 0.5F + 1.0F);
        // If the Mth.m_14179_ value is 0, f3 = 1 and the scale is a uniform f1.
        float f3 = 1.0F / (f2 + 1.0F);
        pPoseStack.m_85841_(f3 * f1, 1.0F / f3 * f1, f3 * f1);
    }
}
