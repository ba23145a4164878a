// Stand-in for Minecraft 1.20.1's RecipeManager (SRG names).
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> byId = new LinkedHashMap<>();
    public final Map<ResourceLocation, String> errors = new LinkedHashMap<>();
    public static Recipe<?> m_44045_(ResourceLocation id, JsonObject json) {
        if (!json.has("type")) throw new JsonSyntaxException("Missing type, expected to find a string");
        String type = json.get("type").getAsString();
        RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(new ResourceLocation(type));
        if (serializer == null) throw new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'");
        return serializer.m_6729_(id, json);
    }
    public void load(Map<ResourceLocation, JsonElement> jsons) {
        byId.clear(); errors.clear();
        // Unlike Minecraft, which logs each recipe that fails to parse and moves on, this stub
        // keeps the message in errors under the recipe id.
        jsons.forEach((id, json) -> { try { byId.put(id, m_44045_(id, json.getAsJsonObject())); } catch (RuntimeException e) { errors.put(id, String.valueOf(e.getMessage())); } });
    }
    public Collection<Recipe<?>> m_44051_() { return Collections.unmodifiableCollection(byId.values()); }
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) { List<T> out = new ArrayList<>(); for (Recipe<?> r : byId.values()) if (r.m_6671_() == type) out.add((T) r); return out; }
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) { for (T r : m_44013_(type)) if (r.m_5818_(container, level)) return Optional.of(r); return Optional.empty(); }
}
