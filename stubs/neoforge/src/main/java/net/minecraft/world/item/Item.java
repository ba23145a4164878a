// Stand-in for Minecraft 1.21.1's Item.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final DataComponentMap components;
    private String descriptionId;

    public Item(Properties properties) { components = properties.components.build(); }

    @SuppressWarnings("unchecked")
    public Holder.Reference<Item> builtInRegistryHolder() {
        if (BuiltInRegistries.ITEM.wrapAsHolder(this) instanceof Holder.Reference<Item> r) return r;
        throw new IllegalStateException("Item not registered: " + this);
    }
    public DataComponentMap components() { return components; }
    @Override public Item asItem() { return this; }

    protected String getOrCreateDescriptionId() {
        if (descriptionId != null) return descriptionId;
        if (!BuiltInRegistries.ITEM.containsValue(this)) return "item.unregistered";
        return descriptionId = BuiltInRegistries.ITEM.getKey(this).toLanguageKey("item");
    }
    public String getDescriptionId() { return getOrCreateDescriptionId(); }
    public String getDescriptionId(ItemStack stack) { return getDescriptionId(); }
    public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId(stack)); }
    public boolean canFitInsideContainerItems() { return true; }
    public String getCreatorModId(ItemStack stack) { ResourceLocation id = BuiltInRegistries.ITEM.getKey(this); return id == null ? null : id.getNamespace(); }

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.pass(player.getItemInHand(hand)); }
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; }
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}

    @Override public String toString() { ResourceLocation id = BuiltInRegistries.ITEM.getKey(this); return id == null ? super.toString() : id.toString(); }

    public static class Properties {
        /**
         * Starts with only a max stack size of 64; Minecraft's Properties also start with its
         * common components such as rarity, lore and enchantments.
         */
        final DataComponentMap.Builder components = DataComponentMap.builder().set(DataComponents.MAX_STACK_SIZE, 64);

        public <T> Properties component(DataComponentType<T> type, T value) { components.set(type, value); return this; }
        public Properties stacksTo(int n) { return component(DataComponents.MAX_STACK_SIZE, n); }
    }

    public interface TooltipContext {
        TooltipContext EMPTY = of((HolderLookup.Provider) null);

        HolderLookup.Provider registries();
        default Level level() { return null; }

        /**
         * Turns a null provider into RegistryAccess.BUILT_IN, so EMPTY reports a provider here,
         * whereas Minecraft's EMPTY returns null from registries().
         */
        static TooltipContext of(HolderLookup.Provider registries) { return () -> registries == null ? RegistryAccess.BUILT_IN : registries; }
    }
}
