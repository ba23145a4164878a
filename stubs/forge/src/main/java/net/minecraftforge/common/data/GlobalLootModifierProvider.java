// Stand-in for Forge's GlobalLootModifierProvider.
package net.minecraftforge.common.data;

import com.google.gson.*;
import com.mojang.serialization.Codec;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class GlobalLootModifierProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final Map<String, IGlobalLootModifier> toSerialize = new LinkedHashMap<>();

    public GlobalLootModifierProvider(PackOutput output, String modid) { this.output = output; this.modid = modid; }

    protected abstract void start();

    public <T extends IGlobalLootModifier> void add(String modifier, T instance) { toSerialize.put(modifier, instance); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public CompletableFuture<?> run(CachedOutput cache) {
        toSerialize.clear();
        start();
        Path data = output.getOutputFolder(PackOutput.Target.DATA_PACK);
        List<CompletableFuture<?>> futures = new ArrayList<>();
        JsonArray entries = new JsonArray();
        for (Map.Entry<String, IGlobalLootModifier> e : toSerialize.entrySet()) {
            Codec codec = e.getValue().codec();
            ResourceLocation type = ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get().getKey(codec);
            if (type == null) return CompletableFuture.failedFuture(new IllegalStateException("Loot modifier codec of " + e.getKey() + " is not registered"));
            JsonElement body = (JsonElement) codec.encodeJson(e.getValue()).getOrThrow();
            JsonObject json = new JsonObject();
            json.addProperty("type", type.toString());
            body.getAsJsonObject().entrySet().forEach(x -> json.add(x.getKey(), x.getValue()));
            futures.add(DataProvider.saveStable(cache, json, data.resolve(modid).resolve("loot_modifiers").resolve(e.getKey() + ".json")));
            entries.add(new ResourceLocation(modid, e.getKey()).toString());
        }
        JsonObject list = new JsonObject();
        list.addProperty("replace", false);
        list.add("entries", entries);
        futures.add(DataProvider.saveStable(cache, list, data.resolve("forge").resolve("loot_modifiers").resolve("global_loot_modifiers.json")));
        return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
    }

    @Override public String getName() { return "Global Loot Modifiers : " + modid; }
}
