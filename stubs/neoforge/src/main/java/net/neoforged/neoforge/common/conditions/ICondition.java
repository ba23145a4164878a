// Stand-in for NeoForge's ICondition.
package net.neoforged.neoforge.common.conditions;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public interface ICondition {
    String CONDITIONS_KEY = "neoforge:conditions";

    @SuppressWarnings("unchecked")
    Codec<ICondition> CODEC = Codec.of(json -> {
        if (json == null || !json.isJsonObject() || !json.getAsJsonObject().has("type")) return DataResult.error(() -> "Condition without type: " + json);
        ResourceLocation type = ResourceLocation.parse(json.getAsJsonObject().get("type").getAsString());
        MapCodec<? extends ICondition> codec = NeoForgeRegistries.CONDITION_SERIALIZERS.get(type);
        if (codec == null) return DataResult.error(() -> "Unknown condition type " + type);
        return codec.decodeMap(json.getAsJsonObject()).map(c -> (ICondition) c);
    }, condition -> {
        JsonObject out = new JsonObject();
        out.addProperty("type", String.valueOf(NeoForgeRegistries.CONDITION_SERIALIZERS.getKey(condition.codec())));
        ((MapCodec<ICondition>) condition.codec()).encodeMap(condition, out);
        return DataResult.success(out);
    });

    boolean test(IContext context);

    MapCodec<? extends ICondition> codec();

    static boolean conditionsMatched(JsonElement json, IContext context) {
        if (json == null || !json.isJsonObject() || !json.getAsJsonObject().has(CONDITIONS_KEY)) return true;
        for (JsonElement element : json.getAsJsonObject().getAsJsonArray(CONDITIONS_KEY)) {
            ICondition condition = CODEC.decodeJson(element).getOrThrow();
            if (!condition.test(context)) return false;
        }
        return true;
    }

    interface IContext {
        IContext EMPTY = new IContext() {};
    }
}
