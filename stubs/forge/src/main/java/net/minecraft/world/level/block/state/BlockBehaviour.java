// Stand-in for Minecraft 1.20.1's BlockBehaviour (SRG names).
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.function.ToIntFunction;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;
    protected BlockBehaviour(Properties properties) { f_60439_ = properties; }
    public abstract Item m_5456_();
    public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83144_(); }
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {}
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return state; }
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }
    /**
     * Drops one of the block's own item, or nothing when it has none, where Minecraft rolls the
     * block's loot table.
     */
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder params) { Item item = m_5456_(); return item == Items.f_41852_ ? List.of() : List.of(new ItemStack(item)); }

    public static class Properties {
        ToIntFunction<BlockState> lightEmission = s -> 0;
        boolean hasCollision = true, canOcclude = true, requiresCorrectToolForDrops;
        SoundType soundType = SoundType.f_56742_;
        public static Properties m_284310_() { return new Properties(); }
        public static Properties m_60926_(BlockBehaviour block) {
            Properties p = new Properties(), o = block.f_60439_;
            p.lightEmission = o.lightEmission; p.hasCollision = o.hasCollision; p.canOcclude = o.canOcclude; p.requiresCorrectToolForDrops = o.requiresCorrectToolForDrops; p.soundType = o.soundType;
            return p;
        }
        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }
        public Properties m_60953_(ToIntFunction<BlockState> light) { lightEmission = light; return this; }
        public Properties m_60955_() { canOcclude = false; return this; }
        public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; }
        public Properties m_60999_() { requiresCorrectToolForDrops = true; return this; }
    }
}
