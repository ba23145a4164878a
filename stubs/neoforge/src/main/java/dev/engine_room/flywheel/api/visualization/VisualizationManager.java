// Stand-in for Flywheel 1.0's VisualizationManager: whether a level is drawn by Flywheel (a client level while the backend is on).
package dev.engine_room.flywheel.api.visualization;

import net.minecraft.world.level.LevelAccessor;
import org.jetbrains.annotations.Nullable;

public final class VisualizationManager {
    public static boolean backendOn = true;

    private VisualizationManager() {}

    public static boolean supportsVisualization(@Nullable LevelAccessor level) {
        return backendOn && level != null && level.isClientSide();
    }
}
