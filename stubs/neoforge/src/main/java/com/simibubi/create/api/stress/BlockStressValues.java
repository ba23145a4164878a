// Stand-in for Create 6's BlockStressValues.
package com.simibubi.create.api.stress;

import com.simibubi.create.api.registry.SimpleRegistry;
import java.util.function.DoubleSupplier;
import net.minecraft.world.level.block.Block;

public final class BlockStressValues {
    public static final SimpleRegistry<Block, DoubleSupplier> CAPACITIES = SimpleRegistry.create();

    private BlockStressValues() {}

    public static double getCapacity(Block block) {
        DoubleSupplier capacity = CAPACITIES.get(block);
        return capacity == null ? 0 : capacity.getAsDouble();
    }
}
