// Stand-in for Flywheel 1.0's SimpleDynamicVisual: a dynamic visual updated by beginFrame each frame.
package dev.engine_room.flywheel.lib.visual;

import dev.engine_room.flywheel.api.visual.DynamicVisual;

public interface SimpleDynamicVisual extends DynamicVisual {
    void beginFrame(DynamicVisual.Context ctx);
}
