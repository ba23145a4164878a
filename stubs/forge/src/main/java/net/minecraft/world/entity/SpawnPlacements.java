// Stand-in for Minecraft 1.20.1's SpawnPlacements (SRG names).
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class SpawnPlacements {
    public enum Type { ON_GROUND }
    public interface SpawnPredicate<T extends Entity> { boolean m_217080_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random); }
    public record Data(Type placement, Heightmap.Types heightmap, SpawnPredicate<?> predicate) {}
    public static final Map<EntityType<?>, Data> DATA_BY_TYPE = new HashMap<>();
    /**
     * A second registration for a type overwrites the first here, whereas Minecraft throws
     * IllegalStateException.
     */
    public static <T extends Entity> void m_21754_(EntityType<T> type, Type placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) { DATA_BY_TYPE.put(type, new Data(placement, heightmap, predicate)); }
    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean m_217074_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        Data d = DATA_BY_TYPE.get(type);
        return d == null || ((SpawnPredicate<T>) d.predicate()).m_217080_(type, level, spawnType, pos, random);
    }
}
