// Stand-in for Create 6's PackageRepackageHelper.
package com.simibubi.create.content.logistics.packager.repackager;

import com.simibubi.create.AllDataComponents;
import com.simibubi.create.content.logistics.BigItemStack;
import com.simibubi.create.content.logistics.box.PackageItem;
import com.simibubi.create.content.logistics.packager.InventorySummary;
import com.simibubi.create.content.logistics.stockTicker.PackageOrderWithCrafts;
import java.util.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;

public class PackageRepackageHelper {
    protected Map<Integer, List<ItemStack>> collectedPackages = new HashMap<>();

    public void clear() { collectedPackages.clear(); }

    public int addPackageFragment(ItemStack box) {
        PackageItem.PackageOrderData data = box.get(AllDataComponents.PACKAGE_ORDER_DATA);
        if (data == null) return -1;
        int orderId = data.orderId();
        List<ItemStack> collected = collectedPackages.computeIfAbsent(orderId, id -> new ArrayList<>());
        collected.add(box);
        return isComplete(collected) ? orderId : -1;
    }

    private static boolean isComplete(List<ItemStack> collected) {
        Map<Integer, Set<Integer>> fragments = new HashMap<>();
        Map<Integer, Integer> lastFragment = new HashMap<>();
        int finalLink = -1;
        for (ItemStack box : collected) {
            PackageItem.PackageOrderData data = box.get(AllDataComponents.PACKAGE_ORDER_DATA);
            if (data == null) continue;
            fragments.computeIfAbsent(data.linkIndex(), link -> new HashSet<>()).add(data.fragmentIndex());
            if (data.isFinal()) lastFragment.put(data.linkIndex(), data.fragmentIndex());
            if (data.isFinalLink()) finalLink = Math.max(finalLink, data.linkIndex());
        }
        if (finalLink < 0) return false;
        for (int link = 0; link <= finalLink; link++) {
            Integer last = lastFragment.get(link);
            if (last == null) return false;
            for (int fragment = 0; fragment <= last; fragment++)
                if (!fragments.get(link).contains(fragment)) return false;
        }
        return true;
    }

    public List<BigItemStack> repack(int orderId, RandomSource random) {
        List<BigItemStack> exportingPackages = new ArrayList<>();
        String address = "";
        PackageOrderWithCrafts orderContext = null;
        InventorySummary summary = new InventorySummary();
        for (ItemStack box : collectedPackages.getOrDefault(orderId, List.of())) {
            if (address.isEmpty()) address = PackageItem.getAddress(box);
            PackageOrderWithCrafts context = PackageItem.getOrderContext(box);
            if (context != null) orderContext = context;
            ItemStackHandler contents = PackageItem.getContents(box);
            for (int slot = 0; slot < contents.getSlots(); slot++) summary.add(contents.getStackInSlot(slot));
        }
        if (orderContext != null && !orderContext.orderedCrafts().isEmpty())
            exportingPackages.addAll(repackBasedOnRecipes(summary, orderContext, random));

        List<BigItemStack> remaining = summary.getStacks();
        ItemStackHandler target = new ItemStackHandler(PackageItem.SLOTS);
        int slot = 0;
        for (BigItemStack entry : remaining) {
            int left = entry.count;
            while (left > 0) {
                if (slot == PackageItem.SLOTS) {
                    exportingPackages.add(new BigItemStack(PackageItem.containing(target), 1));
                    target = new ItemStackHandler(PackageItem.SLOTS);
                    slot = 0;
                }
                int amount = Math.min(left, entry.stack.getMaxStackSize());
                target.setStackInSlot(slot++, entry.stack.copyWithCount(amount));
                left -= amount;
            }
        }
        if (slot > 0) exportingPackages.add(new BigItemStack(PackageItem.containing(target), 1));

        int fragment = 0;
        for (BigItemStack exported : exportingPackages) {
            if (!address.isEmpty()) exported.stack.set(AllDataComponents.PACKAGE_ADDRESS, address);
            boolean last = fragment == exportingPackages.size() - 1;
            PackageItem.setOrder(exported.stack, orderId, 0, true, fragment, last, last ? orderContext : null);
            fragment++;
        }
        return exportingPackages;
    }

    protected List<BigItemStack> repackBasedOnRecipes(InventorySummary summary, PackageOrderWithCrafts order, RandomSource random) {
        List<BigItemStack> packages = new ArrayList<>();
        for (PackageOrderWithCrafts.CraftingEntry craft : order.orderedCrafts()) {
            List<BigItemStack> pattern = craft.pattern().stacks();
            InventorySummary needed = new InventorySummary();
            for (BigItemStack ingredient : pattern) needed.add(ingredient.stack, 1);
            int crafts = craft.count();
            for (BigItemStack need : needed.getStacks()) crafts = Math.min(crafts, summary.getCountOf(need.stack) / need.count);
            if (crafts <= 0 || needed.getStacks().isEmpty()) continue;
            ItemStackHandler grid = new ItemStackHandler(PackageItem.SLOTS);
            for (int slot = 0; slot < Math.min(pattern.size(), PackageItem.SLOTS); slot++)
                if (!pattern.get(slot).stack.isEmpty()) grid.setStackInSlot(slot, pattern.get(slot).stack.copyWithCount(1));
            for (BigItemStack need : needed.getStacks()) summary.add(need.stack, -need.count * crafts);
            packages.add(new BigItemStack(PackageItem.containing(grid), crafts));
        }
        return packages;
    }
}
