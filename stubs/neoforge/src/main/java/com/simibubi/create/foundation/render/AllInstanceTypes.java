// Stand-in for Create 6's AllInstanceTypes.
package com.simibubi.create.foundation.render;

import com.simibubi.create.content.processing.burner.ScrollInstance;
import dev.engine_room.flywheel.api.instance.InstanceType;

public final class AllInstanceTypes {
    public static final InstanceType<ScrollInstance> SCROLLING = handle -> new ScrollInstance(AllInstanceTypes.SCROLLING, handle);

    private AllInstanceTypes() {}
}
