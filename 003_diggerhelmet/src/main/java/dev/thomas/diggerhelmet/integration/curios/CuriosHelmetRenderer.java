/*
 * Acts as both a GeckoLib armor renderer and a Curios renderer for digger helmets, so the same
 * object prepares the model and draws it. render checks for an entity and a HumanoidModel parent,
 * calls prepForRender for the HEAD slot, then renderHelmet draws with a render type built from the
 * texture alone. Bone visibility is forced to the head bone whatever slot is asked for.
 */
package dev.thomas.diggerhelmet.integration.curios;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.thomas.diggerhelmet.client.model.DiggerHelmetModel;
import dev.thomas.diggerhelmet.common.item.DiggerHelmetItem;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

/**
 * Renders the digger helmet when equipped in a Curios slot
 */
public class CuriosHelmetRenderer extends GeoArmorRenderer<DiggerHelmetItem> implements ICurioRenderer {

    public CuriosHelmetRenderer(DiggerHelmetModel model) {
        super(model);
        this.withScale(1.0f);
    }

    /**
     * currentSlot is ignored; m_8009_(false) must run before the head bone is turned back on, or
     * the head would end up hidden too.
     */
    @Override
    protected void applyBoneVisibilityBySlot(EquipmentSlot currentSlot) {
        // Hide all bones by default
        this.m_8009_(false);

        // Show only the head bone
        this.setBoneVisible(this.head, true);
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

        // Returns without drawing when there is no entity or the parent's m_7200_ value is not a
        // HumanoidModel, because prepForRender needs that model cast.
        if (entity == null || !(renderLayerParent.m_7200_() instanceof HumanoidModel)) {
            return;
        }

        // Prepare the renderer for rendering this entity's model
        this.prepForRender(entity, stack, EquipmentSlot.HEAD, (HumanoidModel<?>) renderLayerParent.m_7200_());

        // Render the helmet
        this.renderHelmet(stack, poseStack, bufferSource, light, partialTick);
    }

    private void renderHelmet(ItemStack stack, PoseStack poseStack, MultiBufferSource bufferSource, int light, float partialTick) {
        // Stacks whose item is not a DiggerHelmetItem draw nothing; the matched item is the
        // animatable used for both texture and render type.
        if (!(stack.m_41720_() instanceof DiggerHelmetItem animatable)) {
            return;
        }

        // Paired with m_85849_ after the draw; the two calls must stay balanced around
        // super.m_7695_.
        poseStack.m_85836_();

        super.m_7695_(
                poseStack,
                bufferSource.m_6299_(this.getRenderType(animatable, this.getTextureLocation(animatable), bufferSource, partialTick)),
                light,
                OverlayTexture.f_118083_,
                1.0f,
                1.0f,
                1.0f,
                1.0f
        );

        poseStack.m_85849_();
    }

    @Override
    protected void applyBaseTransformations(HumanoidModel<?> baseModel) {
        // super runs first so the head bone read below already carries baseModel's
        // transformations; the null check skips the step when no head bone is set.
        super.applyBaseTransformations(baseModel);

        // Ensure the head bone is properly positioned
        if (this.head != null) {
            this.head.updatePosition(this.head.getPosX(), this.head.getPosY(), this.head.getPosZ());
        }
    }

    @Override
    public RenderType getRenderType(DiggerHelmetItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // Only the texture decides the result; animatable, bufferSource and partialTick have no
        // effect on the chosen render type.
        return RenderType.m_110431_(texture);
    }
}
