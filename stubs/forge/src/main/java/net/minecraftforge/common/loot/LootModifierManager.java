// Stand-in for Forge's LootModifierManager.
package net.minecraftforge.common.loot;

import com.google.gson.*;
import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class LootModifierManager {
    public static final LootModifierManager INSTANCE = new LootModifierManager();
    private final Map<ResourceLocation, IGlobalLootModifier> modifiers = new LinkedHashMap<>();

    // files: every data/<ns>/loot_modifiers/<path>.json by id ns:path
    public void load(Map<ResourceLocation, JsonElement> files) {
        modifiers.clear();
        List<ResourceLocation> order = new ArrayList<>();
        files.forEach((id, json) -> {
            if (!id.m_135827_().equals("forge") || !id.m_135815_().equals("global_loot_modifiers")) return;
            JsonObject o = json.getAsJsonObject();
            if (o.has("replace") && o.get("replace").getAsBoolean()) order.clear();
            for (JsonElement e : o.getAsJsonArray("entries")) { ResourceLocation r = new ResourceLocation(e.getAsString()); order.remove(r); order.add(r); }
        });
        for (ResourceLocation id : order) {
            JsonElement json = files.get(id);
            // A listed id with no file, or one that fails to decode, throws here and stops the
            // whole load; Forge logs such a modifier and skips it.
            if (json == null) throw new IllegalStateException("Global loot modifier " + id + " is listed but has no file");
            modifiers.put(id, decode(json.getAsJsonObject()).getOrThrow());
        }
    }

    public static com.mojang.serialization.DataResult<IGlobalLootModifier> decode(JsonObject json) {
        ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
        Codec<? extends IGlobalLootModifier> codec = ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get().getValue(type);
        if (codec == null) return com.mojang.serialization.DataResult.error(() -> "Unknown loot modifier type " + type);
        return codec.decodeJson(json).map(m -> (IGlobalLootModifier) m);
    }

    public Collection<IGlobalLootModifier> getAllLootMods() { return modifiers.values(); }
}
