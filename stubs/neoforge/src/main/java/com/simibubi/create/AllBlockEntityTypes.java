// Stand-in for Create 6's AllBlockEntityTypes.
package com.simibubi.create;

import com.simibubi.create.content.fluids.tank.FluidTankBlockEntity;
import com.simibubi.create.content.kinetics.steamEngine.PoweredShaftBlockEntity;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Here the types are registered straight into the registry when the class loads, whereas Create
 * registers them through Registrate during mod loading.
 */
public final class AllBlockEntityTypes {
    public static final BlockEntityType<PoweredShaftBlockEntity> POWERED_SHAFT = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE,
        Create.asResource("powered_shaft"), BlockEntityType.Builder.of((pos, state) -> new PoweredShaftBlockEntity(AllBlockEntityTypes.POWERED_SHAFT, pos, state), AllBlocks.POWERED_SHAFT).build(null));

    public static final BlockEntityType<FluidTankBlockEntity> FLUID_TANK = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE,
        Create.asResource("fluid_tank"), BlockEntityType.Builder.of((pos, state) -> new FluidTankBlockEntity(AllBlockEntityTypes.FLUID_TANK, pos, state), AllBlocks.FLUID_TANK).build(null));

    private AllBlockEntityTypes() {}
}
