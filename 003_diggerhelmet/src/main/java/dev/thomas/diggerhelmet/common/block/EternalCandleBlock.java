/*
 * A candle block built on AbstractCandleBlock whose state holds two booleans, the inherited
 * f_151895_ and WATERLOGGED, both declared in m_7926_. The constructor passes a lambda that yields
 * 14 or 0 from f_151895_, and starts new states with f_151895_ true and WATERLOGGED false. While
 * f_151895_ is true and WATERLOGGED is false, m_214162_ spawns particles at the one offset from
 * m_142199_. A true WATERLOGGED instead makes m_5888_ report the f_76193_ fluid and makes m_7417_
 * set f_151895_ to false. Support depends on m_7898_, which looks only at the block below, and
 * m_49635_ yields one eternal candle stack whatever the state.
 */
package dev.thomas.diggerhelmet.common.block;

import dev.thomas.diggerhelmet.common.init.registries.ModItems;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.AbstractCandleBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class EternalCandleBlock extends AbstractCandleBlock implements SimpleWaterloggedBlock {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * Relative to the block position. m_214162_ adds another 0.2 in y, so particles start 0.4 up,
     * and it jitters x and z around 0.5.
     */
    private static final Vec3 PARTICLE_OFFSET = new Vec3(0.5, 0.2, 0.5);
    /**
     * Coordinates 7,0,7 to 9,5,9 give a column 2 wide in x and z, centred on 8, and 5 tall.
     * m_5940_ returns it for every state and context.
     */
    private static final VoxelShape SHAPE = Shapes.m_83124_(Block.m_49796_(7.0, 0.0, 7.0, 9.0, 5.0, 9.0));

    public EternalCandleBlock(BlockBehaviour.Properties properties) {
        // Full light while lit, none otherwise
        super(properties.m_60953_(state -> state.m_61143_(f_151895_)
                ? 14
                : 0)
                .m_60955_());
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(f_151895_, true)
                .m_61124_(WATERLOGGED, false));
    }

    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected @NotNull Iterable<Vec3> m_142199_(@NotNull BlockState state) {
        return List.of(PARTICLE_OFFSET);
    }

    @Override
    public void m_214162_(BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull RandomSource random) {
        // All three must hold. Because && short-circuits, a state that fails either property check
        // skips particles without drawing from random at all.
        if (state.m_61143_(f_151895_) && !state.m_61143_(WATERLOGGED) && random.m_188503_(3) == 0) {
            m_142199_(state).forEach(offset -> {
                // For a draw of 0.5 the jitter is 0.5 * 0.2 - 0.1 = 0, so x sits at pos + 0.5,
                // while a draw of 0 gives pos + 0.4. z follows the same rule with its own draw.
                double x = pos.m_123341_() + offset.f_82479_ + random.m_188500_() * 0.2 - 0.1;
                double y = pos.m_123342_() + offset.f_82480_ + 0.2;
                double z = pos.m_123343_() + offset.f_82481_ + random.m_188500_() * 0.2 - 0.1;
                // The x and z speeds, r * 0.005 - 0.0025, centre on zero at r = 0.5. The y speed,
                // r * 0.02, has no offset, so it keeps the sign of the draw.
                level.m_7106_(
                        ParticleTypes.f_175834_,
                        x, y, z,
                        random.m_188500_() * 0.005 - 0.0025,
                        random.m_188500_() * 0.02,
                        random.m_188500_() * 0.005 - 0.0025
                );
            });
        }
    }

    @Override
    public boolean m_7898_(@NotNull BlockState state, LevelReader level, BlockPos pos) {
        // Only the block directly below is consulted, through m_60783_ for its upward face.
        // Nothing at the candle's own position is checked.
        BlockPos belowPos = pos.m_7495_();
        BlockState belowState = level.m_8055_(belowPos);
        return belowState.m_60783_(level, belowPos, Direction.UP);
    }

    @Override
    public void m_6861_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Block neighborBlock, @NotNull BlockPos neighborPos, boolean movedByPiston) {
        super.m_6861_(state, level, pos, neighborBlock, neighborPos, movedByPiston);
        // Support is rechecked after the inherited update, so losing the block below sends this
        // position to m_46961_ with true.
        if (!m_7898_(state, level, pos)) {
            level.m_46961_(pos, true);
        }
    }

    @Override
    public @NotNull FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED)
                ? Fluids.f_76193_.m_76068_(false)
                : super.m_5888_(state);
    }

    @Override
    public @NotNull BlockState m_7417_(BlockState state, @NotNull Direction direction, @NotNull BlockState neighborState, @NotNull LevelAccessor level, @NotNull BlockPos pos, @NotNull BlockPos neighborPos) {
        if (state.m_61143_(WATERLOGGED)) {
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
            if (state.m_61143_(f_151895_)) {
                // Runs only while f_151895_ is still true, so a waterlogged block that is already
                // false is not rewritten on each neighbour update.
                level.m_7731_(pos, state.m_61124_(f_151895_, false), 3);
            }
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public @NotNull List<ItemStack> m_49635_(@NotNull BlockState state, LootParams.@NotNull Builder params) {
        // Ignores both state and params. Each call returns a new unmodifiable one-element list
        // holding a single eternal candle stack.
        return Collections.singletonList(new ItemStack(ModItems.ETERNAL_CANDLE.get()));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_151895_, WATERLOGGED);
    }
}
