// Stand-in for Curios' stacks handler.
package top.theillusivec4.curios.common;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.type.inventory.*;

public class CurioStacksHandler implements ICurioStacksHandler, IDynamicStackHandler {
    private final NonNullList<ItemStack> stacks;

    public CurioStacksHandler(int size) { stacks = NonNullList.m_122780_(size, ItemStack.f_41583_); }

    /**
     * Returning itself leaves no cosmetic stacks, whereas Curios keeps separate regular and
     * cosmetic stack handlers.
     */
    @Override public IDynamicStackHandler getStacks() { return this; }

    @Override public int getSlots() { return stacks.size(); }

    @Override public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }

    @Override public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); }
}
