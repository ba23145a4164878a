// Stand-in for Minecraft 1.21.1's Ingredient.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.registries.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Codec<Ingredient> CODEC = Codec.of(Ingredient::decode, i -> DataResult.success(i.encode()));
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC =
        ItemStack.STREAM_CODEC.apply(ByteBufCodecs.list()).map(l -> new Ingredient(l.stream().map(ItemStack::getItem).toList(), List.of()), i -> Arrays.asList(i.getItems()));

    private final List<Item> items;
    private final List<TagKey<Item>> tags;

    private Ingredient(List<Item> items, List<TagKey<Item>> tags) { this.items = List.copyOf(items); this.tags = List.copyOf(tags); }

    public ItemStack[] getItems() {
        Set<Item> all = new LinkedHashSet<>(items);
        for (TagKey<Item> t : tags) all.addAll(BuiltInRegistries.ITEM.tags.getOrDefault(t, Set.of()));
        return all.stream().map(ItemStack::new).toArray(ItemStack[]::new);
    }
    @Override public boolean test(ItemStack stack) {
        // A null stack matches an ingredient with no items or tags here, whereas Minecraft returns
        // false for null.
        if (stack == null || stack.isEmpty()) return items.isEmpty() && tags.isEmpty();
        return items.contains(stack.getItem()) || tags.stream().anyMatch(t -> BuiltInRegistries.ITEM.isTagged(t, stack.getItem()));
    }

    private JsonElement encode() {
        JsonArray arr = new JsonArray();
        for (Item i : items) { JsonObject o = new JsonObject(); o.addProperty("item", BuiltInRegistries.ITEM.getKey(i).toString()); arr.add(o); }
        for (TagKey<Item> t : tags) { JsonObject o = new JsonObject(); o.addProperty("tag", t.location().toString()); arr.add(o); }
        return arr.size() == 1 ? arr.get(0) : arr;
    }
    private static DataResult<Ingredient> decode(JsonElement json) {
        List<Item> items = new ArrayList<>();
        List<TagKey<Item>> tags = new ArrayList<>();
        for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            if (!e.isJsonObject()) return DataResult.error(() -> "Bad ingredient " + e);
            JsonObject o = e.getAsJsonObject();
            if (o.has("tag")) tags.add(TagKey.create(Registries.ITEM, ResourceLocation.parse(o.get("tag").getAsString())));
            else if (o.has("item") && BuiltInRegistries.ITEM.containsKey(ResourceLocation.parse(o.get("item").getAsString())))
                items.add(BuiltInRegistries.ITEM.get(ResourceLocation.parse(o.get("item").getAsString())));
            else return DataResult.error(() -> "Ingredient needs a known item or a tag: " + o);
        }
        return DataResult.success(new Ingredient(items, tags));
    }
    @Override public String toString() { return "Ingredient" + items + tags; }
}
