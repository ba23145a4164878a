// Stand-in for Flywheel 1.0's SimpleBlockEntityVisualizer.
package dev.engine_room.flywheel.lib.visualization;

import dev.engine_room.flywheel.api.visual.Visual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import net.minecraft.world.level.block.entity.*;

public final class SimpleBlockEntityVisualizer<T extends BlockEntity> {
    public static final Map<BlockEntityType<?>, SimpleBlockEntityVisualizer<?>> REGISTERED = new ConcurrentHashMap<>();
    private final Factory<T> visualFactory;
    private final Predicate<T> skipVanillaRender;

    private SimpleBlockEntityVisualizer(Factory<T> visualFactory, Predicate<T> skipVanillaRender) {
        this.visualFactory = visualFactory;
        this.skipVanillaRender = skipVanillaRender;
    }

    public static <T extends BlockEntity> Builder<T> builder(BlockEntityType<T> type) { return new Builder<>(type); }

    public Visual createVisual(VisualizationContext ctx, T blockEntity, float partialTick) { return visualFactory.create(ctx, blockEntity, partialTick); }

    @FunctionalInterface
    public interface Factory<T extends BlockEntity> {
        Visual create(VisualizationContext ctx, T blockEntity, float partialTick);
    }

    public static final class Builder<T extends BlockEntity> {
        private final BlockEntityType<T> type;
        private Factory<T> visualFactory;
        private Predicate<T> skipVanillaRender = be -> true;

        Builder(BlockEntityType<T> type) { this.type = type; }

        public Builder<T> factory(Factory<T> visualFactory) { this.visualFactory = visualFactory; return this; }

        public Builder<T> skipVanillaRender(Predicate<T> skipVanillaRender) { this.skipVanillaRender = skipVanillaRender; return this; }

        public SimpleBlockEntityVisualizer<T> apply() {
            SimpleBlockEntityVisualizer<T> visualizer = new SimpleBlockEntityVisualizer<>(visualFactory, skipVanillaRender);
            // This stub only records the visualizer in this public map, not in Flywheel's
            // visualizer registry, and a missing factory is not rejected, unlike Flywheel's
            // builder.
            REGISTERED.put(type, visualizer);
            return visualizer;
        }
    }
}
