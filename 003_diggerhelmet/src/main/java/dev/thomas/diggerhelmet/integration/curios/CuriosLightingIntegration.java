/*
 * Checks whether a living entity has a DiggerHelmetItem in the Curios slot identified as "head",
 * and supplies a GeckoLib armor renderer that draws that helmet as a Curio. The renderer's render
 * method returns early unless the slot context has an entity and the parent layer's m_7200_ model
 * is a HumanoidModel. It then calls prepForRender for the HEAD slot and afterwards renderHelmet,
 * which draws the geo model between paired pose stack calls using a texture-based render type.
 * Bone visibility is overridden so that only the head bone is drawn, and setup only logs when
 * Curios is present.
 */
package dev.thomas.diggerhelmet.integration.curios;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.thomas.diggerhelmet.DiggerHelmet;
import dev.thomas.diggerhelmet.client.model.DiggerHelmetModel;
import dev.thomas.diggerhelmet.common.item.DiggerHelmetItem;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/**
 * Optional rendering integration with Curios to render the helmet
 * on the player's head when placed in the 'head' curios slot.
 */
public class CuriosLightingIntegration {
  /**
   * Returns false for any entity that is not a LivingEntity or has no Curios inventory. A matching
   * helmet counts only when its slot identifier is exactly "head", so one equipped in another
   * Curios slot still gives false.
   */
  public static boolean isWearingDiggerHelmet(Entity entity) {
    if (!(entity instanceof LivingEntity living)) return false;

    LazyOptional<ICuriosItemHandler> curiosHandler = CuriosApi.getCuriosInventory(living);
    if (curiosHandler.isPresent()) {
      // resolve() is only reached after isPresent() returned true, so get() has a value here.
      ICuriosItemHandler handler = curiosHandler.resolve().get();
      return handler.findCurios(stack -> stack.m_41720_() instanceof DiggerHelmetItem)
          .stream()
          .anyMatch(curio -> "head".equals(curio.slotContext().identifier()));
    }

    return false;
  }

  /**
   * GeckoLib-based helmet renderer for Curios integration.
   * Extends GeoArmorRenderer to render the geo model as a Curio.
   */
  public static class CuriosHelmetRenderer extends GeoArmorRenderer<DiggerHelmetItem> implements ICurioRenderer {
    public CuriosHelmetRenderer(DiggerHelmetModel model) {
      super(model);
      // Scale 1.0 draws the model at its own size.
      this.withScale(1.0f);
    }

    /**
     * The currentSlot argument is ignored, so the same single bone shows whatever slot the
     * renderer is prepared for. Hiding everything first and then re-enabling the head is the order
     * that matters; swapped, the head would end up hidden too.
     */
    @Override
    protected void applyBoneVisibilityBySlot(EquipmentSlot currentSlot) {
      // Hide all bones by default
      this.m_8009_(false);
      // Show only the head bone (the helmet)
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
        float headPitch) {
      LivingEntity entity = slotContext.entity();
      // The unchecked cast below relies on this instanceof check, so non-humanoid parents are
      // skipped rather than failing.
      if (entity == null || !(renderLayerParent.m_7200_() instanceof HumanoidModel<?>)) return;

      // The parent model is known to be humanoid here
      @SuppressWarnings("unchecked")
      HumanoidModel<LivingEntity> baseModel =
          (HumanoidModel<LivingEntity>)(HumanoidModel<?>)renderLayerParent.m_7200_();

      // Prepare the renderer for this specific render pass
      this.prepForRender(entity, stack, EquipmentSlot.HEAD, baseModel);
      // prepForRender runs first because renderHelmet reads the renderer's animatable for its
      // texture and render type, and that state has to describe this entity and stack.
      renderHelmet(poseStack, bufferSource, light, partialTick);
    }

    /**
     * Renders the helmet using the geo model.
     */
    private void renderHelmet(PoseStack poseStack, MultiBufferSource bufferSource, int light, float partialTick) {
      // Paired with the m_85849_ call after drawing; both must stay so the pose stack is balanced
      // for later layers.
      poseStack.m_85836_();

      // Render the helmet model using GeoArmorRenderer
      super.m_7695_(
          poseStack,
          bufferSource.m_6299_(getRenderType(animatable, getTextureLocation(animatable), bufferSource, partialTick)),
          light,
          OverlayTexture.f_118083_,
          1.0F, 1.0F, 1.0F, 1.0F
      );

      poseStack.m_85849_();
    }

    @Override
    public RenderType getRenderType(DiggerHelmetItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
      // Only the texture decides the render type; the animatable, buffer source and partial tick
      // are not used.
      return RenderType.m_110431_(texture);
    }

    @Override
    protected void applyBaseTransformations(HumanoidModel<?> baseModel) {
      super.applyBaseTransformations(baseModel);
      if (this.head != null) {
        // Runs after the parent's transformations and only when a head bone exists; it passes the
        // bone its own current X, Y and Z.
        this.head.updatePosition(this.head.getPosX(), this.head.getPosY(), this.head.getPosZ());
      }
    }
  }

  /**
   * Sets up the Curios integration.
   */
  public static void setup() {
    // Without Curios nothing else happens; with it, setup only writes a log line.
    if (!DiggerHelmet.isCuriosLoaded()) return;
    DiggerHelmet.LOGGER.info("Curios detected - enabling full integration");
  }
}
