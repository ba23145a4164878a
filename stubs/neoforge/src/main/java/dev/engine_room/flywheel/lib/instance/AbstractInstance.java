// Stand-in for Flywheel 1.0's AbstractInstance.
package dev.engine_room.flywheel.lib.instance;

import dev.engine_room.flywheel.api.instance.*;

public abstract class AbstractInstance implements Instance {
    protected final InstanceType<?> type;
    protected final InstanceHandle handle;

    protected AbstractInstance(InstanceType<?> type, InstanceHandle handle) {
        this.type = type;
        this.handle = handle;
    }

    @Override
    public InstanceType<?> type() { return type; }

    @Override
    public InstanceHandle handle() { return handle; }

    public final void setChanged() { handle.setChanged(); }

    @Override
    public final void delete() { handle.setDeleted(); }
}
