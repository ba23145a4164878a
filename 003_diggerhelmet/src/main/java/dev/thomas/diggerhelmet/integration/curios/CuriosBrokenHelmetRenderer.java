/*
 * Draws broken digger helmets worn in Curios slots by handing off to one
 * BrokenDiggerHelmetRenderer that every instance of this class shares. Each render call checks
 * that the slot has an entity, that the parent's m_7200_ value is a HumanoidModel and that the
 * stack's item is a BrokenDiggerHelmetItem. It then prepares the shared renderer for the HEAD slot
 * and draws it with the texture its geo model gives for that item.
 */
package dev.thomas.diggerhelmet.integration.curios;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.thomas.diggerhelmet.client.BrokenDiggerHelmetRenderer;
import dev.thomas.diggerhelmet.common.item.BrokenDiggerHelmetItem;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

/**
 * Renders a broken digger helmet worn in a Curios slot.
 */
public class CuriosBrokenHelmetRenderer implements ICurioRenderer {

    /**
     * Static, so every instance built by the registration suppliers reuses one renderer; the state
     * prepForRender sets on it is overwritten by each render call before drawing.
     */
    private static BrokenDiggerHelmetRenderer brokenHelmetRenderer;

    public CuriosBrokenHelmetRenderer() {
        // Created only on the first construction; later constructions keep the existing renderer.
        if (brokenHelmetRenderer == null) {
            brokenHelmetRenderer = new BrokenDiggerHelmetRenderer();
        }
    }

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(
            ItemStack stack,
            SlotContext slotContext,
            PoseStack poseStack,
            RenderLayerParent<T, M> renderLayerParent,
            MultiBufferSource bufferSource,
            int light,
            float limbSwing,
            float limbSwingAmount,
            float partialTick,
            float ageInTicks,
            float netHeadYaw,
            float headPitch
    ) {
        LivingEntity entity = slotContext.entity();

        if (entity == null || !(renderLayerParent.m_7200_() instanceof HumanoidModel)) {
            return;
        }

        if (!(stack.m_41720_() instanceof BrokenDiggerHelmetItem brokenHelmetItem)) {
            return;
        }

        // EquipmentSlot.HEAD is passed whatever Curios slot holds the stack, so the helmet is
        // always posed as head armor.
        brokenHelmetRenderer.prepForRender(entity, stack, EquipmentSlot.HEAD, (HumanoidModel<?>) renderLayerParent.m_7200_());

        brokenHelmetRenderer.m_7695_(
                poseStack,
                bufferSource.m_6299_(
                        brokenHelmetRenderer.getRenderType(
                                brokenHelmetItem,
                                brokenHelmetRenderer.getGeoModel().getTextureResource(brokenHelmetItem),
                                bufferSource,
                                partialTick
                        )
                ),
                light,
                OverlayTexture.f_118083_,
                1.0f,
                1.0f,
                1.0f,
                1.0f
        );
    }
}
