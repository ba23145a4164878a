// Stand-in for Minecraft 1.21.1's ItemContainerContents.
package net.minecraft.world.item.component;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.*;
import net.minecraft.world.item.ItemStack;

public final class ItemContainerContents {
    public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
    public static final Codec<ItemContainerContents> CODEC = Codec.of(json -> {
        if (json == null || !json.isJsonArray()) return DataResult.error(() -> "Not a container list: " + json);
        List<ItemStack> items = new ArrayList<>();
        for (JsonElement e : json.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            // Any slot index is read here: a large one pads the list with empty stacks and a
            // negative one throws, unlike Minecraft's codec, which only accepts slots 0 to 255 and
            // at most 256 entries.
            int slot = o.get("slot").getAsInt();
            DataResult<ItemStack> r = ItemStack.CODEC.decodeJson(o.get("item"));
            if (r.isError()) return DataResult.error(() -> r.error().get().message());
            while (items.size() <= slot) items.add(ItemStack.EMPTY);
            items.set(slot, r.result().get());
        }
        return DataResult.success(fromItems(items));
    }, contents -> {
        JsonArray arr = new JsonArray();
        for (int i = 0; i < contents.items.size(); i++) {
            ItemStack s = contents.items.get(i);
            if (s.isEmpty()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("slot", i);
            o.add("item", ItemStack.CODEC.encodeJson(s).getOrThrow());
            arr.add(o);
        }
        return DataResult.success(arr);
    });
    /**
     * Lists of any length are read and written here, unlike Minecraft, which caps this list at 256
     * stacks.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemContainerContents> STREAM_CODEC =
        ItemStack.OPTIONAL_STREAM_CODEC.apply(ByteBufCodecs.list()).map(ItemContainerContents::new, c -> c.items);

    private final List<ItemStack> items;

    private ItemContainerContents(List<ItemStack> items) { this.items = items; }

    public static ItemContainerContents fromItems(List<ItemStack> items) {
        int last = items.size() - 1;
        while (last >= 0 && items.get(last).isEmpty()) last--;
        if (last < 0) return EMPTY;
        List<ItemStack> copy = new ArrayList<>();
        for (int i = 0; i <= last; i++) copy.add(items.get(i).copy());
        return new ItemContainerContents(List.copyOf(copy));
    }
    public Stream<ItemStack> stream() { return items.stream().map(ItemStack::copy); }
    public Iterable<ItemStack> nonEmptyItems() { return items.stream().filter(s -> !s.isEmpty()).toList(); }
    public int getSlots() { return items.size(); }
    public ItemStack getStackInSlot(int slot) { return items.get(slot).copy(); }

    @Override public boolean equals(Object o) { return o == this || o instanceof ItemContainerContents c && ItemStack.listMatches(c.items, items); }
    @Override public int hashCode() { int h = 0; for (ItemStack s : items) h = 31 * h + ItemStack.hashItemAndComponents(s) * 31 + s.getCount(); return h; }
    @Override public String toString() { return "ItemContainerContents" + items; }
}
