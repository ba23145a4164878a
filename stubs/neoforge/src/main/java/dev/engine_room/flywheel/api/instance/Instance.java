// Stand-in for Flywheel 1.0's Instance.
package dev.engine_room.flywheel.api.instance;

public interface Instance {
    InstanceType<?> type();

    InstanceHandle handle();

    default void delete() { handle().setDeleted(); }
}
