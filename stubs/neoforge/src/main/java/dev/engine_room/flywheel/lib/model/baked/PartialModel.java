// Stand-in for Flywheel 1.0's PartialModel.
package dev.engine_room.flywheel.lib.model.baked;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;

/**
 * This stub holds only the model location; Flywheel's also receives a baked model once model
 * loading finishes.
 */
public final class PartialModel {
    private static final Map<ResourceLocation, PartialModel> ALL = new ConcurrentHashMap<>();
    private final ResourceLocation modelLocation;

    private PartialModel(ResourceLocation modelLocation) { this.modelLocation = modelLocation; }

    public static PartialModel of(ResourceLocation modelLocation) { return ALL.computeIfAbsent(modelLocation, PartialModel::new); }

    public ResourceLocation modelLocation() { return modelLocation; }

    @Override
    public String toString() { return "PartialModel[" + modelLocation + "]"; }
}
