// Stand-in for Flywheel 1.0's AbstractBlockEntityVisual.
package dev.engine_room.flywheel.lib.visual;

import dev.engine_room.flywheel.api.instance.*;
import dev.engine_room.flywheel.api.visual.*;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.lib.instance.FlatLit;
import java.util.function.Consumer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;
import org.joml.FrustumIntersection;

/**
 * This stub implements only Visual; Flywheel's class also implements its block-entity visual and
 * light-updated visual interfaces.
 */
public abstract class AbstractBlockEntityVisual<T extends BlockEntity> implements Visual {
    protected final VisualizationContext visualizationContext;
    protected final Level level;
    protected final T blockEntity;
    protected final BlockPos pos;
    protected final BlockPos visualPos;
    protected final BlockState blockState;
    protected boolean deleted;

    public AbstractBlockEntityVisual(VisualizationContext ctx, T blockEntity, float partialTick) {
        this.visualizationContext = ctx;
        this.level = blockEntity.getLevel();
        this.blockEntity = blockEntity;
        this.pos = blockEntity.getBlockPos();
        this.visualPos = pos.subtract(ctx.renderOrigin());
        this.blockState = blockEntity.getBlockState();
    }

    protected InstancerProvider instancerProvider() { return visualizationContext.instancerProvider(); }

    public BlockPos getVisualPosition() { return visualPos; }

    /**
     * This stub tests the unit box of the block and treats a null frustum as visible, unlike
     * Flywheel, which tests a sphere around the block centre.
     */
    public boolean isVisible(@Nullable FrustumIntersection frustum) {
        return frustum == null || frustum.testAab(visualPos.getX(), visualPos.getY(), visualPos.getZ(), visualPos.getX() + 1, visualPos.getY() + 1, visualPos.getZ() + 1);
    }

    public boolean doDistanceLimitThisFrame(DynamicVisual.Context ctx) {
        return !ctx.limiter().shouldUpdate(Vec3.atCenterOf(pos).distanceToSqr(ctx.camera().getPosition()));
    }

    protected void relight(@Nullable FlatLit... instances) {
        int light = LevelRenderer.getLightColor(level, pos);
        for (FlatLit instance : instances)
            if (instance != null) { instance.light(light); instance.handle().setChanged(); }
    }

    public abstract void updateLight(float partialTick);

    public abstract void collectCrumblingInstances(Consumer<@Nullable Instance> consumer);

    @Override
    public void update(float partialTick) {}

    @Override
    public void delete() {
        if (deleted) return;
        _delete();
        deleted = true;
    }

    protected abstract void _delete();
}
