// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import java.util.Optional;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceKey<Registry<V>> getRegistryKey();
    ResourceLocation getKey(V value);
    V getValue(ResourceLocation key);
    Optional<Holder<V>> getHolder(V value);
    Codec<V> getCodec();
}
