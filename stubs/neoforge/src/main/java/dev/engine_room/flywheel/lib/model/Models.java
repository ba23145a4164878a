// Stand-in for Flywheel 1.0's Models.
package dev.engine_room.flywheel.lib.model;

import dev.engine_room.flywheel.api.model.Model;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;

public final class Models {
    private Models() {}

    public static Model partial(PartialModel partial) { return new Partial(partial); }

    /**
     * In this stub the model is a bare record wrapper and no mesh is built for it.
     */
    public record Partial(PartialModel partial) implements Model {}
}
