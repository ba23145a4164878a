// Stand-in for Create 6's AllPartialModels.
package com.simibubi.create;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

public final class AllPartialModels {
    public static final PartialModel BLAZE_GOGGLES = block("blaze_burner/goggles"),
        BLAZE_GOGGLES_SMALL = block("blaze_burner/goggles_small"),
        LOGISTICS_HAT = entity("logistics_hat"),
        TRAIN_HAT = entity("train_hat"),
        ENCASED_FAN_INNER = block("encased_fan/rotor");

    private AllPartialModels() {}

    private static PartialModel block(String path) { return PartialModel.of(Create.asResource("block/" + path)); }

    private static PartialModel entity(String path) { return PartialModel.of(Create.asResource("entity/" + path)); }
}
