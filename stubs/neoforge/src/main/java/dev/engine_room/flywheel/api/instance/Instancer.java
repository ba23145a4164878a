// Stand-in for Flywheel 1.0's Instancer.
package dev.engine_room.flywheel.api.instance;

import org.jetbrains.annotations.Nullable;

public interface Instancer<I extends Instance> {
    I createInstance();

    void stealInstance(@Nullable I instance);
}
