// Stand-in for Forge's IForgeRegistry: Forge's view of a game registry (ids, values, holders, an id codec).
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceKey<Registry<V>> getRegistryKey();
    ResourceLocation getKey(V value);
    V getValue(ResourceLocation key);
    Optional<Holder<V>> getHolder(V value);
    Codec<V> getCodec();
}
