// Stand-in for Forge's DatapackBuiltinEntriesProvider.
package net.minecraftforge.common.data;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.*;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.world.BiomeModifier;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output; this.registries = registries; this.builder = datapackEntriesBuilder; this.modIds = modIds;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public CompletableFuture<?> run(CachedOutput cache) {
        return registries.thenCompose(lookup -> {
            Path data = output.getOutputFolder(PackOutput.Target.DATA_PACK);
            List<CompletableFuture<?>> futures = new ArrayList<>();
            builder.collect().forEach((registry, entries) -> {
                ResourceLocation r = registry.m_135782_();
                String dir = r.m_135827_().equals("minecraft") ? r.m_135815_() : r.m_135827_() + "/" + r.m_135815_();
                entries.forEach((key, value) -> {
                    ResourceLocation id = key.m_135782_();
                    if (!modIds.contains(id.m_135827_())) return;
                    // Only biome modifiers can be written, and any other entry of the listed mods
                    // fails the run; Forge encodes every datapack registry entry with its
                    // registry's codec.
                    if (!(value instanceof BiomeModifier m)) { futures.add(CompletableFuture.failedFuture(new IllegalStateException("No codec to write " + key))); return; }
                    JsonElement json = (JsonElement) ((Codec) m.codec()).encodeJson(m).getOrThrow();
                    futures.add(DataProvider.saveStable(cache, json, data.resolve(id.m_135827_()).resolve(dir).resolve(id.m_135815_() + ".json")));
                });
            });
            return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
        });
    }

    @Override public String getName() { return "Registries"; }
}
