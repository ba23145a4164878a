// Stand-in for Minecraft 1.20.1's LiquidBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;

public class LiquidBlock extends Block {
    private final FlowingFluid fluid;
    public LiquidBlock(FlowingFluid fluid, Properties properties) { super(properties); this.fluid = fluid; }
    /**
     * Always the still source, where Minecraft reads the block's level property to give flowing
     * states.
     */
    @Override public FluidState m_5888_(BlockState state) { return fluid.m_76068_(false); }
    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83040_(); }
}
