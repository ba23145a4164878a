// Part of the Forge stand-in: reads and writes the JSON "conditions" list of a loot modifier (forge:loot_table_id, minecraft:random_chance).
package net.minecraftforge.common.loot;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.predicates.*;

final class LootConditions {
    static final Codec<LootItemCondition[]> CODEC = Codec.of(LootConditions::decode, LootConditions::encode);

    private static DataResult<LootItemCondition[]> decode(JsonElement json) {
        if (!json.isJsonArray()) return DataResult.error(() -> "Loot conditions must be a list: " + json);
        JsonArray a = json.getAsJsonArray();
        LootItemCondition[] out = new LootItemCondition[a.size()];
        for (int i = 0; i < out.length; i++) {
            JsonObject o = a.get(i).getAsJsonObject();
            String type = new ResourceLocation(o.get("condition").getAsString()).toString();
            switch (type) {
                case "forge:loot_table_id" -> out[i] = new LootTableIdCondition(new ResourceLocation(o.get("loot_table_id").getAsString()));
                case "minecraft:random_chance" -> out[i] = LootItemRandomChanceCondition.m_81927_(o.get("chance").getAsFloat()).m_6409_();
                // Only forge:loot_table_id and minecraft:random_chance are read in this stub; any
                // other condition type gives an error, whereas Forge's conditions codec accepts
                // every registered loot condition type.
                default -> { return DataResult.error(() -> "Unknown loot condition " + type); }
            }
        }
        return DataResult.success(out);
    }

    private static DataResult<JsonElement> encode(LootItemCondition[] conditions) {
        JsonArray a = new JsonArray();
        for (LootItemCondition c : conditions) {
            JsonObject o = new JsonObject();
            if (c instanceof LootTableIdCondition t) { o.addProperty("condition", "forge:loot_table_id"); o.addProperty("loot_table_id", t.id().toString()); }
            else if (c instanceof LootItemRandomChanceCondition r) { o.addProperty("condition", "minecraft:random_chance"); o.addProperty("chance", r.probability()); }
            else return DataResult.error(() -> "Cannot write loot condition " + c);
            a.add(o);
        }
        return DataResult.success(a);
    }
}
