// Stand-in for Flywheel 1.0's InstanceHandle.
package dev.engine_room.flywheel.api.instance;

public interface InstanceHandle {
    void setChanged();

    void setDeleted();

    void setVisible(boolean visible);

    boolean isVisible();
}
