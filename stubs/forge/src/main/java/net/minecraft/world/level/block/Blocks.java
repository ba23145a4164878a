// Stand-in for Minecraft 1.20.1's Blocks (SRG names).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.*;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_60910_()) {
        @Override public VoxelShape m_5940_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return Shapes.m_83040_(); }
    });
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_().m_60999_()));
    public static final Block f_49990_ = register("water", new LiquidBlock(Fluids.f_76193_, Properties.m_284310_().m_60910_()));
    public static final Block f_50091_ = register("crafting_table", new Block(Properties.m_284310_().m_60918_(SoundType.f_56736_)));
    /**
     * A plain block lit at 3 in every state, unlike Minecraft's candle, whose light depends on
     * being lit and on candle count.
     */
    public static final Block f_152482_ = register("candle", new Block(Properties.m_284310_().m_60955_().m_60953_(s -> 3)));
    private static Block register(String id, Block block) { return BuiltInRegistries.BLOCK.register(new ResourceLocation(id), block); }
}
