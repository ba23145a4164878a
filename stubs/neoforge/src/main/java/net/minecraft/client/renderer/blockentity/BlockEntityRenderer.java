// Stand-in for Minecraft 1.21.1's BlockEntityRenderer: draws a block entity.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

public interface BlockEntityRenderer<T extends BlockEntity> {
    void render(T blockEntity, float partialTick, PoseStack pose, MultiBufferSource buffers, int light, int overlay);
    default int getViewDistance() { return 64; }
    default boolean shouldRender(T blockEntity, Vec3 camera) { return Vec3.atCenterOf(blockEntity.getBlockPos()).distanceToSqr(camera) < (double) (getViewDistance() * getViewDistance()); }
}
