// Stand-in for Flywheel 1.0's DistanceUpdateLimiter.
package dev.engine_room.flywheel.api.visual;

public interface DistanceUpdateLimiter {
    boolean shouldUpdate(double distanceSquared);
}
