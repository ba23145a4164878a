// Stand-in for Minecraft 1.21.1's ItemRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    public final List<String> rendered = new ArrayList<>();
    /** The baked item models, as the model manager holds them once resources are loaded. */
    public final Map<Item, BakedModel> models = new HashMap<>();

    public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack pose, MultiBufferSource buffers, Level level, int seed) {
        rendered.add(stack + " " + context + " light=" + light + " at " + pose.last().pose().m30() + "," + pose.last().pose().m31() + "," + pose.last().pose().m32());
    }
    public void render(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack pose, MultiBufferSource buffers, int light, int overlay, BakedModel model) {
        rendered.add(stack + " " + context + " model=" + model + " light=" + light);
    }
    /**
     * Gives null for an item with no entry in models; the game falls back to its missing model.
     */
    public BakedModel getModel(ItemStack stack, Level level, LivingEntity entity, int seed) { return models.get(stack.getItem()); }
}
