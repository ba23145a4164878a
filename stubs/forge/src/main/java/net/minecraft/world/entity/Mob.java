// Stand-in for Minecraft 1.20.1's Mob (SRG names).
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Mob extends LivingEntity {
    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
    public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        BlockPos below = pos.m_7495_(); BlockState ground = level.m_8055_(below);
        // Uses only the default block check, so per-block spawn rules are ignored.
        return spawnType == MobSpawnType.SPAWNER || ground.m_60783_(level, below, Direction.UP) && ground.m_60791_() < 14;
    }
}
