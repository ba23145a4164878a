// Stand-in for Minecraft 1.20.1's Ingredient (SRG names).
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.registries.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of());
    public interface Value { Collection<ItemStack> getItems(); boolean test(ItemStack stack); JsonObject serialize(); }
    public record ItemValue(ItemStack item) implements Value {
        public Collection<ItemStack> getItems() { return List.of(item); }
        public boolean test(ItemStack stack) { return stack.m_150930_(item.m_41720_()); }
        public JsonObject serialize() { JsonObject o = new JsonObject(); o.addProperty("item", String.valueOf(BuiltInRegistries.ITEM.getKey(item.m_41720_()))); return o; }
    }
    public record TagValue(TagKey<Item> tag) implements Value {
        /**
         * An empty tag gives no stacks here, while Forge returns a single barrier stack named
         * after the tag instead.
         */
        public Collection<ItemStack> getItems() { List<ItemStack> l = new ArrayList<>(); for (Item i : BuiltInRegistries.ITEM.getTagValues(tag)) l.add(new ItemStack(i)); return l; }
        public boolean test(ItemStack stack) { return stack.m_204117_(tag); }
        public JsonObject serialize() { JsonObject o = new JsonObject(); o.addProperty("tag", tag.location().toString()); return o; }
    }
    private final List<Value> values;
    protected Ingredient(List<? extends Value> values) { this.values = List.copyOf(values); }
    public List<Value> values() { return values; }
    public ItemStack[] m_43908_() { List<ItemStack> l = new ArrayList<>(); for (Value v : values) l.addAll(v.getItems()); return l.toArray(new ItemStack[0]); }
    @Override public boolean test(ItemStack stack) {
        if (stack == null) return false;
        if (values.isEmpty()) return stack.m_41619_();
        for (Value v : values) if (v.test(stack)) return true;
        return false;
    }
    public boolean m_43947_() { return values.isEmpty(); }
    public void m_43923_(FriendlyByteBuf buf) { ItemStack[] items = m_43908_(); buf.m_130130_(items.length); for (ItemStack s : items) buf.m_130055_(s); }
    public static Ingredient m_43940_(FriendlyByteBuf buf) { int n = buf.m_130242_(); List<Value> l = new ArrayList<>(); for (int i = 0; i < n; i++) l.add(new ItemValue(buf.m_130267_())); return new Ingredient(l); }
    public static Ingredient m_43927_(ItemStack... stacks) { List<Value> l = new ArrayList<>(); for (ItemStack s : stacks) if (!s.m_41619_()) l.add(new ItemValue(s)); return l.isEmpty() ? f_43901_ : new Ingredient(l); }
    public static Ingredient m_43929_(ItemLike... items) { return m_43927_(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new)); }
    public static Ingredient m_204132_(TagKey<Item> tag) { return new Ingredient(List.of(new TagValue(tag))); }
    public static Ingredient m_43917_(JsonElement json) {
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        if (json.isJsonObject()) return new Ingredient(List.of(valueFromJson(json.getAsJsonObject())));
        if (!json.isJsonArray()) throw new JsonSyntaxException("Expected item to be object or array of objects");
        JsonArray a = json.getAsJsonArray();
        if (a.isEmpty()) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
        List<Value> l = new ArrayList<>(); for (JsonElement e : a) l.add(valueFromJson(e.getAsJsonObject())); return new Ingredient(l);
    }
    private static Value valueFromJson(JsonObject o) {
        if (o.has("item") && o.has("tag")) throw new JsonParseException("An ingredient entry is either a tag or an item, not both");
        if (o.has("item")) {
            ResourceLocation id = new ResourceLocation(o.get("item").getAsString()); Item item = BuiltInRegistries.ITEM.get(id);
            // Air passes this check, so an air entry matches only empty stacks, while the game
            // throws an Invalid item error for air.
            if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
            return new ItemValue(new ItemStack(item));
        }
        if (o.has("tag")) return new TagValue(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(o.get("tag").getAsString())));
        throw new JsonParseException("An ingredient entry needs either a tag or an item");
    }
    @Override public String toString() { return "Ingredient" + values; }
}
