// Stand-in for Flywheel 1.0's DistanceUpdateLimiter: says whether something this far away updates this frame.
package dev.engine_room.flywheel.api.visual;

public interface DistanceUpdateLimiter {
    boolean shouldUpdate(double distanceSquared);
}
