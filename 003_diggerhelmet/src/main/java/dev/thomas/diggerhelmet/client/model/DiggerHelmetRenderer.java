/*
 * GeckoLib armor renderer for the digger helmet, built on DiggerHelmetModel at scale 1. It sets
 * bone visibility by equipment slot, and after the base transformations it passes the head bone's
 * own position back to it. It always draws with a render type built from the texture alone.
 */
package dev.thomas.diggerhelmet.client.model;

import dev.thomas.diggerhelmet.common.item.DiggerHelmetItem;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class DiggerHelmetRenderer extends GeoArmorRenderer<DiggerHelmetItem> {
    public DiggerHelmetRenderer(DiggerHelmetModel diggerHelmetModel) {
        super(diggerHelmetModel);

        // Set the scale
        this.withScale(1.0f);
    }

    @Override
    protected void applyBoneVisibilityBySlot(EquipmentSlot currentSlot) {

        // Any slot other than HEAD gets m_8009_(true). HEAD gets m_8009_(false) first, and only
        // then is the head bone set visible.
        if (currentSlot != EquipmentSlot.HEAD) {
            this.m_8009_(true);
        } else {
            this.m_8009_(false);
            this.setBoneVisible(this.head, true);
        }
    }

    @Override
    protected void applyBaseTransformations(HumanoidModel<?> baseModel) {
        super.applyBaseTransformations(baseModel);

        // The head bone may be null. If it is present, updatePosition receives its current x, y
        // and z after the super transforms.
        if (this.head != null) {
            this.head.updatePosition(
                this.head.getPosX(),
                this.head.getPosY(),
                this.head.getPosZ()
            );
        }
    }

    @Override
    public RenderType getRenderType(DiggerHelmetItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // Only the texture decides the render type; the animatable, buffer source and partial tick
        // are ignored.
        return RenderType.m_110431_(texture);
    }
}
