// Stand-in for Create 6's AllBlocks.
package com.simibubi.create;

import com.simibubi.create.content.fluids.tank.FluidTankBlock;
import com.simibubi.create.content.kinetics.simpleRelays.ShaftBlock;
import com.simibubi.create.content.kinetics.steamEngine.PoweredShaftBlock;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class AllBlocks {
    /**
     * The fields hold the blocks themselves, built with default properties, whereas in Create they
     * are Registrate block entries.
     */
    public static final ShaftBlock SHAFT = register("shaft", new ShaftBlock(BlockBehaviour.Properties.of()));
    public static final PoweredShaftBlock POWERED_SHAFT = register("powered_shaft", new PoweredShaftBlock(BlockBehaviour.Properties.of()));
    public static final FluidTankBlock FLUID_TANK = register("fluid_tank", new FluidTankBlock(BlockBehaviour.Properties.of()));

    private AllBlocks() {}

    private static <T extends Block> T register(String name, T block) { return Registry.register(BuiltInRegistries.BLOCK, Create.asResource(name), block); }
}
