// Stand-in for Minecraft 1.20.1's MobSpawnSettings.
package net.minecraft.world.level.biome;

import net.minecraft.world.entity.EntityType;

public class MobSpawnSettings {
    public static class SpawnerData {
        public final EntityType<?> f_48404_; public final int weight, f_48405_, f_48406_;
        /**
         * Weight is a plain int here, where Minecraft wraps it in a Weight object.
         */
        public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) { f_48404_ = type; this.weight = weight; f_48405_ = minCount; f_48406_ = maxCount; }
    }
}
