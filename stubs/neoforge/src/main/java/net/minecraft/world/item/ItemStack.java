// Stand-in for Minecraft 1.21.1's ItemStack.
package net.minecraft.world.item;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Void) null);

    public static final Codec<ItemStack> CODEC = Codec.of(ItemStack::decode, ItemStack::encode);
    public static final Codec<ItemStack> OPTIONAL_CODEC = Codec.of(
        json -> json != null && json.isJsonObject() && json.getAsJsonObject().size() == 0 ? DataResult.success(EMPTY) : decode(json),
        stack -> stack.isEmpty() ? DataResult.success(new JsonObject()) : encode(stack));
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of((buf, stack) -> {
        if (stack.isEmpty()) { buf.writeVarInt(0); return; }
        buf.writeVarInt(stack.getCount());
        // Writes the item's name where Minecraft writes its numeric registry id, so the bytes
        // differ from the game's.
        buf.writeResourceLocation(BuiltInRegistries.ITEM.getKey(stack.getItem()));
        DataComponentPatch.STREAM_CODEC.encode(buf, stack.getComponentsPatch());
    }, buf -> {
        int count = buf.readVarInt();
        if (count <= 0) return EMPTY;
        Item item = BuiltInRegistries.ITEM.get(buf.readResourceLocation());
        return new ItemStack(item.builtInRegistryHolder(), count, DataComponentPatch.STREAM_CODEC.decode(buf));
    });
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = StreamCodec.of((buf, stack) -> {
        if (stack.isEmpty()) throw new IllegalArgumentException("Empty ItemStack not allowed");
        OPTIONAL_STREAM_CODEC.encode(buf, stack);
    }, buf -> {
        ItemStack stack = OPTIONAL_STREAM_CODEC.decode(buf);
        if (stack.isEmpty()) throw new IllegalArgumentException("Empty ItemStack not allowed");
        return stack;
    });

    private final Item item;
    private int count;
    private final PatchedDataComponentMap components;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this(item.asItem(), count, new PatchedDataComponentMap(item.asItem().components())); }
    public ItemStack(Holder<Item> item) { this(item.value(), 1); }
    public ItemStack(Holder<Item> item, int count) { this(item.value(), count); }
    public ItemStack(Holder<Item> item, int count, DataComponentPatch patch) { this(item.value(), count, PatchedDataComponentMap.fromPatch(item.value().components(), patch)); }
    private ItemStack(Item item, int count, PatchedDataComponentMap components) { this.item = item; this.count = count; this.components = components; }
    private ItemStack(Void unused) { item = null; components = new PatchedDataComponentMap(DataComponentMap.EMPTY); }

    private static DataResult<ItemStack> decode(JsonElement json) {
        if (json == null || !json.isJsonObject()) return DataResult.error(() -> "Not an item stack: " + json);
        JsonObject o = json.getAsJsonObject();
        if (!o.has("id")) return DataResult.error(() -> "No item id in " + json);
        ResourceLocation id = ResourceLocation.tryParse(o.get("id").getAsString());
        if (id == null || !BuiltInRegistries.ITEM.containsKey(id)) return DataResult.error(() -> "Unknown item " + o.get("id"));
        Item item = BuiltInRegistries.ITEM.get(id);
        if (item == Items.AIR) return DataResult.error(() -> "Item must not be minecraft:air");
        // Takes any count, even zero or negative; Minecraft's codec accepts only 1 to 99.
        int count = o.has("count") ? o.get("count").getAsInt() : 1;
        DataComponentPatch patch = DataComponentPatch.EMPTY;
        if (o.has("components")) {
            DataResult<DataComponentPatch> r = DataComponentPatch.CODEC.decodeJson(o.get("components"));
            if (r.isError()) return DataResult.error(() -> "Bad item components: " + r.error().get().message());
            patch = r.result().get();
        }
        return DataResult.success(new ItemStack(item.builtInRegistryHolder(), count, patch));
    }
    private static DataResult<JsonElement> encode(ItemStack stack) {
        if (stack.isEmpty()) return DataResult.error(() -> "Empty ItemStack cannot be encoded");
        JsonObject o = new JsonObject();
        o.addProperty("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
        o.addProperty("count", stack.count);
        DataComponentPatch patch = stack.getComponentsPatch();
        if (!patch.isEmpty()) {
            DataResult<JsonElement> r = DataComponentPatch.CODEC.encodeJson(patch);
            if (r.isError()) return DataResult.error(() -> "Bad item components: " + r.error().get().message());
            o.add("components", r.result().get());
        }
        return DataResult.success(o);
    }

    /**
     * Ignores registries and parses with plain NbtOps; Minecraft reads through the provider's
     * registry ops.
     */
    public static Optional<ItemStack> parse(HolderLookup.Provider registries, Tag tag) { return CODEC.parse(NbtOps.INSTANCE, tag).result(); }
    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) { return tag.isEmpty() ? EMPTY : parse(registries, tag).orElse(EMPTY); }
    public Tag save(HolderLookup.Provider registries) { return CODEC.encodeStart(NbtOps.INSTANCE, this).getOrThrow(); }

    public Tag save(HolderLookup.Provider registries, Tag prefix) {
        Tag saved = save(registries);
        return prefix instanceof CompoundTag p && saved instanceof CompoundTag s ? p.merge(s) : saved;
    }

    public boolean isEmpty() { return this == EMPTY || item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public Holder<Item> getItemHolder() { return getItem().builtInRegistryHolder(); }
    public boolean is(Item other) { return getItem() == other; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int n) { setCount(count + n); }
    public void shrink(int n) { grow(-n); }
    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
    /**
     * Ignores damage; Minecraft also treats a damaged damageable stack as not stackable.
     */
    public boolean isStackable() { return getMaxStackSize() > 1; }
    public ItemStack split(int n) { int taken = Math.min(n, getCount()); ItemStack out = copyWithCount(taken); shrink(taken); return out; }
    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count, components.copy()); }
    public ItemStack copyWithCount(int n) { if (isEmpty()) return EMPTY; ItemStack c = copy(); c.setCount(n); return c; }
    public ItemStack transmuteCopy(ItemLike to) { return isEmpty() ? EMPTY : new ItemStack(to.asItem().builtInRegistryHolder(), count, components.asPatch()); }

    public DataComponentMap getComponents() { return isEmpty() ? DataComponentMap.EMPTY : components; }
    public DataComponentPatch getComponentsPatch() { return isEmpty() ? DataComponentPatch.EMPTY : components.asPatch(); }
    public void applyComponents(DataComponentPatch patch) { components.applyPatch(patch); }
    public <T> T get(DataComponentType<? extends T> type) { return components.get(type); }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { return components.getOrDefault(type, fallback); }
    public boolean has(DataComponentType<?> type) { return components.has(type); }
    public <T> T set(DataComponentType<? super T> type, T value) { return components.set(type, value); }
    public <T> T remove(DataComponentType<? extends T> type) { return components.remove(type); }

    /**
     * Ignores a custom name component, which Minecraft shows in place of the item's name.
     */
    public Component getHoverName() { return getItem().getName(this); }

    /**
     * Forwards straight to the item; Minecraft first applies adventure-mode placement rules and
     * afterwards records item-use statistics.
     */
    public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }
    public InteractionResult interactLivingEntity(Player player, LivingEntity entity, InteractionHand hand) { return getItem().interactLivingEntity(this, player, entity, hand); }

    /**
     * Lists only the name, the item's own lines and the advanced id and component count; Minecraft
     * also adds enchantment, attribute and durability lines and colours the name by rarity.
     */
    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(Component.empty().append(getHoverName()));
        getItem().appendHoverText(this, context, lines, flag);
        if (flag.isAdvanced()) {
            lines.add(Component.literal(BuiltInRegistries.ITEM.getKey(getItem()).toString()).withStyle(ChatFormatting.DARK_GRAY));
            int n = getComponents().size();
            if (n > 0) lines.add(Component.translatable("item.components", n).withStyle(ChatFormatting.DARK_GRAY));
        }
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag, context));
        return lines;
    }

    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        if (!isSameItem(a, b)) return false;
        return a.isEmpty() && b.isEmpty() || Objects.equals(a.components, b.components);
    }
    public static boolean matches(ItemStack a, ItemStack b) { return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }
    public static int hashItemAndComponents(ItemStack stack) { return stack.isEmpty() ? 0 : 31 * System.identityHashCode(stack.getItem()) + stack.components.hashCode(); }
    public static boolean listMatches(List<ItemStack> a, List<ItemStack> b) {
        if (a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) if (!matches(a.get(i), b.get(i))) return false;
        return true;
    }

    @Override public String toString() { return getCount() + " " + getItem(); }
}
