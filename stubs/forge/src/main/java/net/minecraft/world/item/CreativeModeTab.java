// Stand-in for Minecraft 1.20.1's CreativeModeTab (SRG names, Forge's builder()).
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName; private final Supplier<ItemStack> iconGenerator; private final DisplayItemsGenerator displayItemsGenerator;
    private ItemStack iconItemStack; private List<ItemStack> displayItems;
    private CreativeModeTab(Builder b) { displayName = b.displayName; iconGenerator = b.iconGenerator; displayItemsGenerator = b.generator; }
    public static Builder builder() { return new Builder(); }
    /**
     * Stacks go straight into the list here, while the game throws when a stack's count is not one
     * or when the same stack is added twice.
     */
    public void m_269498_(ItemDisplayParameters parameters) { List<ItemStack> l = new ArrayList<>(); displayItemsGenerator.m_257865_(parameters, l::add); displayItems = l; }

    public record ItemDisplayParameters(boolean hasPermissions) {}
    @FunctionalInterface public interface DisplayItemsGenerator { void m_257865_(ItemDisplayParameters parameters, Output output); }
    @FunctionalInterface public interface Output {
        void m_246342_(ItemStack stack);
        default void m_246326_(ItemLike item) { m_246342_(new ItemStack(item)); }
    }
    public static class Builder {
        private Component displayName = Component.m_237119_(); private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_; private DisplayItemsGenerator generator = (p, o) -> {};
        public Builder m_257941_(Component title) { displayName = title; return this; }
        public Builder m_257737_(Supplier<ItemStack> icon) { iconGenerator = icon; return this; }
        public Builder m_257501_(DisplayItemsGenerator g) { generator = g; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }
}
