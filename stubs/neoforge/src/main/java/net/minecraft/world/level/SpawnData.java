// Stand-in for Minecraft 1.21.1's SpawnData.
package net.minecraft.world.level;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.random.SimpleWeightedRandomList;

public record SpawnData(CompoundTag entityToSpawn) {
    /**
     * Encodes only "entity"; Minecraft's codec also carries optional custom spawn rules.
     */
    public static final Codec<SpawnData> CODEC = RecordCodecBuilder.create(i -> i.group(
        CompoundTag.CODEC.fieldOf("entity").forGetter(SpawnData::entityToSpawn)).apply(i, SpawnData::new));
    public static final Codec<SimpleWeightedRandomList<SpawnData>> LIST_CODEC = SimpleWeightedRandomList.wrappedCodecAllowingEmpty(CODEC);

    public SpawnData() { this(new CompoundTag()); }
}
