// Stand-in for EMI's EmiStack.
package dev.emi.emi.api.stack;

import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class EmiStack implements EmiIngredient {
    public static final EmiStack EMPTY = new EmiStack(ItemStack.f_41583_);
    private final ItemStack stack;

    public EmiStack(ItemStack stack) { this.stack = stack; }

    public static EmiStack of(ItemStack stack) { return stack.m_41619_() ? EMPTY : new EmiStack(stack); }

    public static EmiStack of(ItemLike item) { return of(new ItemStack(item)); }

    /**
     * Returns the stored stack itself; EMI's item stacks build a fresh one.
     */
    public ItemStack getItemStack() { return stack; }

    @Override public boolean isEmpty() { return stack.m_41619_(); }

    @Override public List<EmiStack> getEmiStacks() { return List.of(this); }
}
