// Stand-in for Minecraft 1.20.1's AbstractCandleBlock (SRG names).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractCandleBlock extends Block {
    public static final BooleanProperty f_151895_ = BlockStateProperties.f_61443_;
    protected AbstractCandleBlock(Properties properties) { super(properties); }
    protected abstract Iterable<Vec3> m_142199_(BlockState state);
}
