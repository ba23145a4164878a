// Stand-in for Flywheel 1.0's DynamicVisual.
package dev.engine_room.flywheel.api.visual;

import net.minecraft.client.Camera;
import org.joml.FrustumIntersection;

public interface DynamicVisual extends Visual {
    interface Context {
        Camera camera();

        FrustumIntersection frustum();

        float partialTick();

        DistanceUpdateLimiter limiter();
    }
}
