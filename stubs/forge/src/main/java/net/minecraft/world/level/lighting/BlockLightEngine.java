// Stand-in for Minecraft 1.20.1's BlockLightEngine.
package net.minecraft.world.level.lighting;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public class BlockLightEngine {
    private final BlockGetter level;
    public final Map<BlockPos, Integer> sources = new HashMap<>();
    public BlockLightEngine(BlockGetter level) { this.level = level; }
    public void m_7174_(BlockPos pos) {
        int emission = getEmission(pos.m_121878_(), level.m_8055_(pos));
        if (emission > 0) sources.put(pos, emission); else sources.remove(pos);
    }
    protected int getEmission(long packedPos, BlockState state) { return state.m_60791_(); }
    /**
     * Light is the strongest emission minus the Manhattan distance, capped at 15, with nothing in
     * between blocking it (emission 14 three blocks away gives 11); Minecraft spreads light step
     * by step through block opacity.
     */
    public int m_7768_(BlockPos pos) {
        int best = 0;
        for (Map.Entry<BlockPos, Integer> e : sources.entrySet()) {
            BlockPos p = e.getKey();
            int d = Math.abs(p.m_123341_() - pos.m_123341_()) + Math.abs(p.m_123342_() - pos.m_123342_()) + Math.abs(p.m_123343_() - pos.m_123343_());
            best = Math.max(best, e.getValue() - d);
        }
        return Math.min(15, best);
    }
}
