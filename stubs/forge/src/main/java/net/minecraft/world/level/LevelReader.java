// Stand-in for Minecraft 1.20.1's LevelReader (SRG names).
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.biome.Biome;

public interface LevelReader extends BlockGetter {
    boolean m_5776_();
    Holder<Biome> m_204166_(BlockPos pos);
    int m_45517_(LightLayer layer, BlockPos pos);
    int m_46803_(BlockPos pos);
}
