// Stand-in for Flywheel 1.0's InstanceTypes.
package dev.engine_room.flywheel.lib.instance;

import dev.engine_room.flywheel.api.instance.InstanceType;

public final class InstanceTypes {
    /**
     * This type only constructs the instance, unlike Flywheel's, which also defines the layout,
     * the instance writer and the shaders.
     */
    public static final InstanceType<TransformedInstance> TRANSFORMED = handle -> new TransformedInstance(InstanceTypes.TRANSFORMED, handle);

    private InstanceTypes() {}
}
