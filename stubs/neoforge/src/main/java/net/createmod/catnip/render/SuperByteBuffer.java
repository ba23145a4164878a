// Stand-in for Catnip's SuperByteBuffer.
package net.createmod.catnip.render;

import com.mojang.blaze3d.vertex.*;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import java.util.*;
import net.minecraft.world.level.block.state.BlockState;
import org.joml.Matrix4f;

public class SuperByteBuffer {
    public static final List<Drawn> DRAWN = new ArrayList<>();
    private final PartialModel model;
    private final BlockState state;
    private int light;

    public SuperByteBuffer(PartialModel model, BlockState state) {
        this.model = model;
        this.state = state;
    }

    public SuperByteBuffer light(int packedLight) { this.light = packedLight; return this; }

    /**
     * Records the draw in DRAWN instead of writing vertices to the consumer, as Catnip's buffer
     * does.
     */
    public void renderInto(PoseStack stack, VertexConsumer consumer) {
        DRAWN.add(new Drawn(model, state, light, new Matrix4f(stack.last().pose()), consumer));
    }

    public record Drawn(PartialModel model, BlockState state, int light, Matrix4f pose, VertexConsumer consumer) {}
}
