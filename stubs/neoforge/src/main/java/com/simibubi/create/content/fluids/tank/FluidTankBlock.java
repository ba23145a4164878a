// Stand-in for Create 6's FluidTankBlock.
package com.simibubi.create.content.fluids.tank;

import com.simibubi.create.AllBlockEntityTypes;
import com.simibubi.create.foundation.block.IBE;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class FluidTankBlock extends Block implements IBE<FluidTankBlockEntity> {
    public FluidTankBlock(Properties properties) { super(properties); }

    @Override
    public Class<FluidTankBlockEntity> getBlockEntityClass() { return FluidTankBlockEntity.class; }

    @Override
    public BlockEntityType<? extends FluidTankBlockEntity> getBlockEntityType() { return AllBlockEntityTypes.FLUID_TANK; }
}
