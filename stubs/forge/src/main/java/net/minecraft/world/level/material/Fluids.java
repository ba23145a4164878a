// Stand-in for Minecraft 1.20.1's Fluids (SRG names).
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Fluids {
    public static final Fluid f_76191_ = register("empty", new Fluid() { public int m_6718_(LevelReader level) { return 0; } });
    /**
     * One object stands for water and is its own source; Minecraft registers separate source and
     * flowing water fluids.
     */
    public static final FlowingFluid f_76193_ = register("water", new Water());
    private static <T extends Fluid> T register(String id, T fluid) { return BuiltInRegistries.FLUID.register(new ResourceLocation(id), fluid); }

    static class Water extends FlowingFluid {
        public Fluid m_5615_() { return f_76193_; }
        public int m_6718_(LevelReader level) { return 5; }
        protected BlockState m_5804_(FluidState state) { return Blocks.f_49990_.m_49966_(); }
    }
}
