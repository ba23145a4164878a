// Stand-in for Minecraft 1.20.1's LootTable (with Forge's modifier hook).
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeHooks;

public class LootTable {
    public static final Map<ResourceLocation, JsonObject> TABLES = new HashMap<>();
    private final ResourceLocation id;
    private LootTable(ResourceLocation id) { this.id = id; }
    public static void load(Map<ResourceLocation, JsonElement> files) { TABLES.clear(); files.forEach((id, json) -> TABLES.put(id, json.getAsJsonObject())); }
    public static LootTable get(ResourceLocation id) { return new LootTable(id); }

    public ObjectArrayList<ItemStack> getRandomItems(LootContext context) {
        ObjectArrayList<ItemStack> out = new ObjectArrayList<>();
        JsonObject table = TABLES.get(id);
        // Rolls must be a plain integer, and pool conditions, functions and bonus rolls are
        // ignored, unlike Minecraft.
        if (table != null) for (JsonElement p : table.getAsJsonArray("pools")) for (int r = p.getAsJsonObject().get("rolls").getAsInt(); r > 0; r--) {
            int total = 0;
            for (JsonElement e : p.getAsJsonObject().getAsJsonArray("entries")) total += weight(e);
            int n = context.m_230907_().m_188503_(total);
            for (JsonElement e : p.getAsJsonObject().getAsJsonArray("entries")) if ((n -= weight(e)) < 0) {
                JsonObject o = e.getAsJsonObject();
                // Only item entries work here, each giving one item, and any other entry type
                // throws; Minecraft handles the other entry types.
                if (!o.get("type").getAsString().equals("minecraft:item") || !BuiltInRegistries.ITEM.containsKey(new ResourceLocation(o.get("name").getAsString()))) throw new IllegalStateException("Loot table " + id + ": cannot roll " + o);
                out.add(new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation(o.get("name").getAsString())))); break;
            }
        }
        return ForgeHooks.modifyLoot(id, out, context);
    }
    private static int weight(JsonElement e) { return e.getAsJsonObject().has("weight") ? e.getAsJsonObject().get("weight").getAsInt() : 1; }
}
