// Stand-in for Flywheel 1.0's VisualizationManager.
package dev.engine_room.flywheel.api.visualization;

import net.minecraft.world.level.LevelAccessor;
import org.jetbrains.annotations.Nullable;

public final class VisualizationManager {
    /**
     * In this stub the backend state is a settable static flag; Flywheel derives it from the
     * backend it has chosen.
     */
    public static boolean backendOn = true;

    private VisualizationManager() {}

    public static boolean supportsVisualization(@Nullable LevelAccessor level) {
        return backendOn && level != null && level.isClientSide();
    }
}
