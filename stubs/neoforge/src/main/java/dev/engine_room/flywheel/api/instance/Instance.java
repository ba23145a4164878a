// Stand-in for Flywheel 1.0's Instance: one drawn copy of a model, owned by a handle.
package dev.engine_room.flywheel.api.instance;

public interface Instance {
    InstanceType<?> type();

    InstanceHandle handle();

    default void delete() { handle().setDeleted(); }
}
