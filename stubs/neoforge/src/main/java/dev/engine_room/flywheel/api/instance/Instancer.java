// Stand-in for Flywheel 1.0's Instancer: creates instances of one type and model, or takes one over from another instancer.
package dev.engine_room.flywheel.api.instance;

import org.jetbrains.annotations.Nullable;

public interface Instancer<I extends Instance> {
    I createInstance();

    void stealInstance(@Nullable I instance);
}
