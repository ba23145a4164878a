// Stand-in for Minecraft 1.21.1's BaseSpawner.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.world.entity.EntityType;

public class BaseSpawner {
    private SimpleWeightedRandomList<SpawnData> spawnPotentials = SimpleWeightedRandomList.empty();
    private SpawnData nextSpawnData = new SpawnData();
    private int spawnDelay = 20;

    public void setEntityId(EntityType<?> type, Level level, RandomSource random, BlockPos pos) {
        nextSpawnData.entityToSpawn().putString("id", EntityType.getKey(type).toString());
    }
    /**
     * Reads only Delay, SpawnData and SpawnPotentials, and keeps the old list when SpawnPotentials
     * is absent; Minecraft reads more settings and falls back to SpawnData alone.
     */
    public void load(Level level, BlockPos pos, CompoundTag tag) {
        spawnDelay = tag.getShort("Delay");
        if (tag.contains("SpawnData", Tag.TAG_COMPOUND))
            nextSpawnData = SpawnData.CODEC.parse(NbtOps.INSTANCE, tag.getCompound("SpawnData")).result().orElseGet(SpawnData::new);
        if (tag.contains("SpawnPotentials", Tag.TAG_LIST))
            spawnPotentials = SpawnData.LIST_CODEC.parse(NbtOps.INSTANCE, tag.getList("SpawnPotentials", Tag.TAG_COMPOUND)).result().orElseGet(SimpleWeightedRandomList::empty);
    }
    public CompoundTag save(CompoundTag tag) {
        tag.putShort("Delay", (short) spawnDelay);
        tag.put("SpawnData", SpawnData.CODEC.encodeStart(NbtOps.INSTANCE, nextSpawnData).getOrThrow());
        tag.put("SpawnPotentials", SpawnData.LIST_CODEC.encodeStart(NbtOps.INSTANCE, spawnPotentials).getOrThrow());
        return tag;
    }
}
