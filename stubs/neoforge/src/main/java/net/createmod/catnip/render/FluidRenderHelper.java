// Stand-in for Catnip's NeoForge fluid renderer.
package net.createmod.catnip.render;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.neoforged.neoforge.fluids.FluidStack;
import org.joml.Matrix4f;

public class FluidRenderHelper {
    public final List<Box> boxes = new ArrayList<>();

    public void renderFluidBox(FluidStack fluid, float xMin, float yMin, float zMin, float xMax, float yMax, float zMax,
        MultiBufferSource buffer, PoseStack ms, int light, boolean renderBottom, boolean invertGasses) {
        renderFluidBox(fluid, xMin, yMin, zMin, xMax, yMax, zMax, buffer.getBuffer(RenderType.translucent()), ms, light, renderBottom, invertGasses);
    }

    public void renderFluidBox(FluidStack fluid, float xMin, float yMin, float zMin, float xMax, float yMax, float zMax,
        VertexConsumer builder, PoseStack ms, int light, boolean renderBottom, boolean invertGasses) {
        // Records the box only and writes no vertices, unlike Catnip's helper; invertGasses is
        // ignored.
        boxes.add(new Box(fluid.copy(), new float[] {xMin, yMin, zMin, xMax, yMax, zMax}, light, renderBottom, new Matrix4f(ms.last().pose()), builder));
    }

    public record Box(FluidStack fluid, float[] bounds, int light, boolean renderBottom, Matrix4f pose, VertexConsumer target) {}
}
