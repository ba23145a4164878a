// Stand-in for Forge's ForgeBiomeModifiers.
package net.minecraftforge.common.world;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.*;

public final class ForgeBiomeModifiers {
    private ForgeBiomeModifiers() {}

    public record AddSpawnsBiomeModifier(HolderSet<Biome> biomes, List<MobSpawnSettings.SpawnerData> spawners) implements BiomeModifier {
        public static final Codec<AddSpawnsBiomeModifier> CODEC = Codec.of(AddSpawnsBiomeModifier::decode, AddSpawnsBiomeModifier::encode);

        @Override public Codec<? extends BiomeModifier> codec() { return CODEC; }

        private static DataResult<JsonElement> encode(AddSpawnsBiomeModifier m) {
            // Writing fails here for any biome set that is not a named tag; Forge's biome list
            // codec can also write plain biome ids.
            if (!(m.biomes instanceof HolderSet.Named<Biome> named)) return DataResult.error(() -> "Only biome tags can be written: " + m.biomes);
            JsonObject o = new JsonObject();
            o.addProperty("type", "forge:add_spawns");
            o.addProperty("biomes", "#" + named.m_203601_().location());
            JsonArray list = new JsonArray();
            for (MobSpawnSettings.SpawnerData d : m.spawners) {
                ResourceLocation type = BuiltInRegistries.ENTITY_TYPE.getKey(d.f_48404_);
                if (type == null) return DataResult.error(() -> "Unregistered entity type " + d.f_48404_);
                JsonObject s = new JsonObject();
                s.addProperty("type", type.toString()); s.addProperty("weight", d.weight); s.addProperty("minCount", d.f_48405_); s.addProperty("maxCount", d.f_48406_);
                list.add(s);
            }
            o.add("spawners", list.size() == 1 ? list.get(0) : list);
            return DataResult.success(o);
        }

        private static DataResult<AddSpawnsBiomeModifier> decode(JsonElement json) {
            JsonObject o = json.getAsJsonObject();
            String biomes = o.get("biomes").getAsString();
            // Only a "#tag" string is accepted for biomes in this stub; Forge's codec also reads a
            // single biome id or a list of ids.
            if (!biomes.startsWith("#")) return DataResult.error(() -> "Only biome tags can be read: " + biomes);
            HolderSet<Biome> set = BuiltInRegistries.BIOME.m_254956_(TagKey.m_203882_(Registries.f_256952_, new ResourceLocation(biomes.substring(1))));
            JsonElement sp = o.get("spawners");
            List<MobSpawnSettings.SpawnerData> spawners = new ArrayList<>();
            for (JsonElement e : sp.isJsonArray() ? sp.getAsJsonArray() : List.of(sp)) {
                JsonObject s = e.getAsJsonObject();
                EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(new ResourceLocation(s.get("type").getAsString()));
                if (type == null) return DataResult.error(() -> "Unknown entity type " + s.get("type"));
                spawners.add(new MobSpawnSettings.SpawnerData(type, s.get("weight").getAsInt(), s.get("minCount").getAsInt(), s.get("maxCount").getAsInt()));
            }
            return DataResult.success(new AddSpawnsBiomeModifier(set, spawners));
        }
    }
}
