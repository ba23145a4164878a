// Stand-in for Create 6's InventorySummary.
package com.simibubi.create.content.logistics.packager;

import com.simibubi.create.content.logistics.BigItemStack;
import java.util.*;
import net.minecraft.world.item.*;

public class InventorySummary {
    private final Map<Item, List<BigItemStack>> items = new IdentityHashMap<>();
    private final List<BigItemStack> stacks = new ArrayList<>();

    public void add(ItemStack stack) { add(stack, stack.getCount()); }

    public void add(ItemStack stack, int count) {
        if (stack.isEmpty() || count == 0) return;
        List<BigItemStack> list = items.computeIfAbsent(stack.getItem(), k -> new ArrayList<>());
        for (BigItemStack entry : list) {
            if (!ItemStack.isSameItemSameComponents(entry.stack, stack)) continue;
            entry.count += count;
            if (entry.count <= 0) {
                list.remove(entry);
                stacks.remove(entry);
            }
            return;
        }
        if (count < 0) return;
        BigItemStack entry = new BigItemStack(stack.copyWithCount(1), count);
        list.add(entry);
        stacks.add(entry);
    }

    public int getCountOf(ItemStack stack) {
        for (BigItemStack entry : items.getOrDefault(stack.getItem(), List.of()))
            if (ItemStack.isSameItemSameComponents(entry.stack, stack)) return entry.count;
        return 0;
    }

    public List<BigItemStack> getStacks() { return stacks; }
}
