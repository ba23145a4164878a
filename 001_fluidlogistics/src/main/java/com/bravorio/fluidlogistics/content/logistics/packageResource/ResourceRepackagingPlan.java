/*
 * Plans how the packages of one order are split and regrouped into new packages holding fluids or
 * other resources, and checks that nothing is gained or lost along the way. The constructor sorts
 * the inputs by link and fragment index and splits each one into canonical packages. It then
 * groups the split packages by their remaining component patch and gives each group its share of
 * the order's items and crafts. Each Group bins its resources into planned packages; the caller
 * fills boxes through decorate and appendRemaining, then sorts them with collect. finish stamps
 * order data on the remainder and compares the final totals with the totals recorded from the
 * inputs.
 */
package com.bravorio.fluidlogistics.content.logistics.packageResource;

import com.simibubi.create.AllDataComponents;
import com.simibubi.create.content.logistics.BigItemStack;
import com.simibubi.create.content.logistics.box.PackageItem;
import com.simibubi.create.content.logistics.packager.InventorySummary;
import com.simibubi.create.content.logistics.stockTicker.PackageOrder;
import com.simibubi.create.content.logistics.stockTicker.PackageOrderWithCrafts;
import com.bravorio.fluidlogistics.api.packager.PackageInspection;
import com.bravorio.fluidlogistics.api.packager.PackageResource;
import com.bravorio.fluidlogistics.api.packager.PackageResourceType;
import com.bravorio.fluidlogistics.api.packager.PackageResources;
import com.bravorio.fluidlogistics.migration.item.LegacyFluidKeyMigration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;

public final class ResourceRepackagingPlan {
    /**
     * Holds one group per distinct metadata patch, in the order each patch is first seen across
     * the sorted inputs.
     */
    private final List<Group> groups = new ArrayList<>();
    /**
     * Totals of every original input package, recorded before splitting; finish compares the
     * output against them.
     */
    private final Contents expected = new Contents();
    /**
     * Holds the one order context the inputs share, or null when none of them carries one.
     */
    private PackageOrderWithCrafts context;

    public ResourceRepackagingPlan(int orderId, List<PackageInspection> inspections) {
        List<PackageInspection> sorted = new ArrayList<>(inspections);
        // Sorting makes the grouping order and the craft assignment independent of the order in
        // which inspections were passed in.
        sorted.sort(Comparator.comparingInt((PackageInspection inspection) -> orderData(inspection).linkIndex())
            .thenComparingInt(inspection -> orderData(inspection).fragmentIndex()));

        Map<DataComponentPatch, List<PackageInspection>> inputs = new LinkedHashMap<>();
        for (PackageInspection inspection : sorted) {
            expected.add(inspection);
            ItemStack source = inspection.packageStack();
            PackageOrderWithCrafts sourceContext = LegacyFluidKeyMigration.normalizeOrderContext(
                PackageItem.getOrderContext(source));
            if (sourceContext != null) {
                // Inputs without a context are accepted, but any two inputs that do carry one must
                // agree.
                if (context != null && !context.equals(sourceContext))
                    throw new IllegalArgumentException("conflicting resource order contexts");
                context = sourceContext;
            }

            List<ItemStack> split = PackageResources.splitPackage(source);
            if (split.isEmpty())
                throw new IllegalStateException("resource package split produced no output");

            Contents before = new Contents();
            before.add(inspection);
            Contents after = new Contents();
            for (ItemStack box : split) {
                if (!PackageItem.isPackage(box) || box.getCount() != 1)
                    throw new IllegalStateException("resource package split produced an invalid package");
                PackageInspection result = PackageResources.inspectPackage(box);
                // Packages with no resources pass. A package holding resources must be canonical
                // and must not mix in ordinary items.
                if (result.hasResources() && (!result.canonical() || result.hasOrdinaryItems()))
                    throw new IllegalStateException("resource package split left a noncanonical payload");
                after.add(result);

                // The first resource's type decides which type-specific components metadataOf
                // drops. Boxes that differ only in those components therefore land in the same
                // group.
                PackageResourceType type = result.hasResources()
                    ? PackageResources.get(result.resources().getFirst().typeId()).orElseThrow()
                    : null;
                inputs.computeIfAbsent(metadataOf(box, type), ignored -> new ArrayList<>()).add(result);
            }
            // Each input is checked on its own: the split packages together must hold exactly what
            // the original held.
            if (!before.matches(after))
                throw new IllegalStateException("resource package split changed its contents");
        }

        List<PackageOrderWithCrafts.CraftingEntry> crafts = context == null ? List.of() : context.orderedCrafts();
        List<InventorySummary> ingredients = new ArrayList<>();
        int[] remainingCrafts = new int[crafts.size()];
        for (int index = 0; index < crafts.size(); index++) {
            PackageOrderWithCrafts.CraftingEntry craft = crafts.get(index);
            if (craft.count() < 0)
                throw new IllegalArgumentException("negative crafting count");
            InventorySummary required = new InventorySummary();
            // InventorySummary merges equal stacks, so an ingredient used in three slots ends up
            // needing 3 per craft.
            for (BigItemStack item : craft.pattern().stacks()) {
                if (item.stack.isEmpty())
                    continue;
                // Resource-bearing items cannot be pattern ingredients, because the groups only
                // track ordinary items as available.
                if (PackageResources.findType(item.stack).isPresent())
                    throw new IllegalArgumentException("resource ingredients cannot be repacked as crafting items");
                required.add(item.stack.copyWithCount(1));
            }
            if (required.getStacks().isEmpty())
                throw new IllegalArgumentException("empty crafting pattern");
            ingredients.add(required);
            // remainingCrafts is shared by all groups, so a craft count is handed out once in
            // total rather than once per group.
            remainingCrafts[index] = craft.count();
        }

        for (Map.Entry<DataComponentPatch, List<PackageInspection>> input : inputs.entrySet()) {
            InventorySummary available = new InventorySummary();
            for (PackageInspection inspection : input.getValue())
                inspection.ordinaryItems().forEach(available::add);
            // Keeps the order's listed stacks that this group holds any of, with the order's count
            // rather than the available count.
            List<BigItemStack> ordered = context == null
                ? List.of()
                : context.stacks().stream()
                .filter(item -> PackageResources.findType(item.stack).isEmpty()
                    && available.getCountOf(item.stack) > 0)
                .map(item -> new BigItemStack(item.stack.copy(), item.count)).toList();
            // With no context, or no overlap with the order, the group's own holdings become its
            // order.
            if (ordered.isEmpty())
                ordered = available.getStacks().stream()
                    .map(item -> new BigItemStack(item.stack.copy(), item.count)).toList();

            List<PackageOrderWithCrafts.CraftingEntry> groupCrafts = new ArrayList<>();
            for (int index = 0; index < crafts.size(); index++) {
                int count = remainingCrafts[index];
                for (BigItemStack ingredient : ingredients.get(index).getStacks())
                    count = Math.min(count, available.getCountOf(ingredient.stack) / ingredient.count);
                if (count == 0)
                    continue;
                groupCrafts.add(new PackageOrderWithCrafts.CraftingEntry(crafts.get(index).pattern(), count));
                remainingCrafts[index] -= count;
                for (BigItemStack item : ingredients.get(index).getStacks())
                    available.add(item.stack, -Math.multiplyExact(item.count, count));
            }
            groups.add(new Group(
                orderId,
                input.getKey(),
                input.getValue(),
                new PackageOrderWithCrafts(new PackageOrder(ordered), groupCrafts)
            ));
        }
    }

    public List<Group> groups() {
        return groups;
    }

    /**
     * Each remainder entry gets its position as fragment index. Only the last entry is flagged
     * final and carries the shared context. The recipes and the remainder are then checked
     * together against the input totals.
     */
    public List<BigItemStack> finish(int orderId, List<BigItemStack> recipes, List<BigItemStack> remainder) {
        for (int index = 0; index < remainder.size(); index++) {
            boolean last = index == remainder.size() - 1;
            PackageItem.setOrder(remainder.get(index).stack, orderId, 0, true, index, last,
                last ? context : null);
        }
        List<BigItemStack> result = new ArrayList<>(recipes);
        result.addAll(remainder);
        Contents actual = new Contents();
        for (BigItemStack entry : result) {
            // Each entry must be one package stack. Its count is the number of identical copies,
            // which is folded into the totals.
            if (entry.count <= 0 || !PackageItem.isPackage(entry.stack) || entry.stack.getCount() != 1)
                throw new IllegalStateException("resource repack produced an invalid package");
            actual.add(PackageResources.inspectPackage(entry.stack), entry.count);
        }
        if (!expected.matches(actual))
            throw new IllegalStateException("resource repack changed its contents");
        return List.copyOf(result);
    }

    /**
     * One output group. Its planned resource packages are consumed in order as the caller
     * decorates boxes.
     */
    public static final class Group {
        private final DataComponentPatch metadata;
        /**
         * Holds the group's split input boxes, modified in place to lose their order data.
         */
        private final List<ItemStack> packages = new ArrayList<>();
        private final List<List<PackageResource>> resourcePackages = new ArrayList<>();
        /**
         * Identity-based, so boxes that are equal by value can still be told apart when sorting
         * output in collect.
         */
        private final Set<ItemStack> recipes = Collections.newSetFromMap(new IdentityHashMap<>());
        /**
         * Index of the next planned resource package to hand out.
         */
        private int resourceIndex;

        private Group(int orderId, DataComponentPatch metadata, List<PackageInspection> inputs,
            PackageOrderWithCrafts context) {
            this.metadata = metadata;
            Map<PackageResourceKey, ResourceTotal> totals = new LinkedHashMap<>();
            for (PackageInspection input : inputs) {
                ItemStack box = input.packageStack();
                box.remove(AllDataComponents.PACKAGE_ORDER_DATA);
                packages.add(box);
                for (PackageResource resource : input.resources()) {
                    PackageResourceKey key = PackageResources.keyOf(resource.key()).orElseThrow();
                    // Amounts for the same key are summed with overflow checking. The first
                    // resource's type and key stand for the merged total.
                    totals.merge(key, new ResourceTotal(resource, resource.amount()),
                        (first, second) -> new ResourceTotal(first.resource(),
                            Math.addExact(first.amount(), second.amount())));
                }
            }
            // A group is built from at least one input, so getLast always exists. Only that last
            // package carries the order and the group's context.
            PackageItem.setOrder(packages.getLast(), orderId, 0, true, 0, true, context);

            List<PackageResource> target = null;
            int amount = 0;
            int capacity = Integer.MAX_VALUE;
            for (ResourceTotal total : totals.values()) {
                PackageResource resource = total.resource();
                int maximum = PackageResources.get(resource.typeId()).orElseThrow()
                    .maxPerPackage(resource.key());
                // A non-positive capacity would let the packing loop never make progress.
                if (maximum <= 0)
                    throw new IllegalArgumentException("non-positive resource package capacity");
                long remaining = total.amount();
                while (remaining > 0) {
                    // start a new package when full or holding 10 resource entries
                    if (target == null || amount >= Math.min(capacity, maximum)
                        || target.size() >= 10) {
                        target = new ArrayList<>();
                        resourcePackages.add(target);
                        amount = 0;
                        capacity = maximum;
                    }
                    // Capacity tracks the smallest maximum in the current package. Suppose A ends
                    // at 500 in a package of 1000, then B (maximum 800, total 400) adds 300 to
                    // reach 800. A new package then takes the last 100.
                    capacity = Math.min(capacity, maximum);
                    // The result fits in an int because it is bounded by capacity minus amount.
                    int transferred = (int) Math.min(remaining, capacity - amount);
                    target.add(new PackageResource(resource.typeId(), resource.key(), transferred));
                    amount += transferred;
                    remaining -= transferred;
                }
            }
        }

        public List<ItemStack> packages() {
            return packages;
        }

        /**
         * Every box gets the group metadata. Recipe boxes are only recorded. Other boxes take the
         * next planned resource package, split by type so each type writes its own list; once the
         * plans run out, boxes are left as they are.
         */
        public ItemStack decorate(ItemStack box, boolean recipe) {
            box.applyComponents(metadata);
            if (recipe) {
                recipes.add(box);
            } else if (resourceIndex < resourcePackages.size()) {
                Map<PackageResourceType, List<PackageResource>> byType = new LinkedHashMap<>();
                for (PackageResource resource : resourcePackages.get(resourceIndex++)) {
                    PackageResourceType type = PackageResources.get(resource.typeId()).orElseThrow();
                    byType.computeIfAbsent(type, ignored -> new ArrayList<>()).add(resource);
                }
                byType.forEach((type, resources) -> type.setPackageResources(box, List.copyOf(resources)));
            }
            return box;
        }

        public void appendRemaining(List<BigItemStack> output) {
            // Planned resource packages that no caller box received get fresh empty boxes.
            // decorate advances resourceIndex, so the loop ends.
            while (resourceIndex < resourcePackages.size()) {
                ItemStack box = PackageItem.containing(new ItemStackHandler(PackageItem.SLOTS));
                output.add(new BigItemStack(decorate(box, false), 1));
            }
        }

        public void collect(List<BigItemStack> output, List<BigItemStack> recipeOutput,
            List<BigItemStack> remainder) {
            for (BigItemStack entry : output) {
                // Recipe membership is checked by identity, so only the exact stacks passed to
                // decorate as recipes go to recipeOutput.
                if (recipes.contains(entry.stack)) {
                    recipeOutput.add(entry);
                } else if (entry.count != 1) {
                    throw new IllegalStateException("ordinary remainder has multiple packages");
                } else {
                    remainder.add(entry);
                }
            }
        }
    }

    /**
     * The amount is kept as a long, so merged totals can exceed a single package's int amount.
     */
    private record ResourceTotal(PackageResource resource, long amount) {
    }

    /**
     * Drops contents and order data, plus the resource type's own components. The address is
     * dropped only when empty, so packages with different non-empty addresses never share a group.
     */
    private static DataComponentPatch metadataOf(ItemStack packageStack, PackageResourceType type) {
        boolean emptyAddress = PackageItem.getAddress(packageStack).isEmpty();
        return packageStack.getComponentsPatch().forget(component -> component == AllDataComponents.PACKAGE_CONTENTS
            || component == AllDataComponents.PACKAGE_ORDER_DATA
            || component == AllDataComponents.PACKAGE_ADDRESS && emptyAddress
            || type != null && type.packageComponents().contains(component));
    }

    private static PackageItem.PackageOrderData orderData(PackageInspection inspection) {
        return inspection.packageStack().get(AllDataComponents.PACKAGE_ORDER_DATA);
    }

    private static final class Contents {
        private final Map<PackageResourceKey, Long> resources = new HashMap<>();
        private final InventorySummary items = new InventorySummary();

        private void add(PackageInspection inspection) {
            add(inspection, 1);
        }

        /**
         * packageCount multiplies every amount, because a BigItemStack entry in finish stands for
         * that many identical packages.
         */
        private void add(PackageInspection inspection, int packageCount) {
            for (PackageResource resource : inspection.resources()) {
                PackageResourceKey key = PackageResources.keyOf(resource.key()).orElseThrow();
                resources.merge(key, Math.multiplyExact((long) resource.amount(), packageCount), Math::addExact);
            }
            inspection.ordinaryItems().forEach(item ->
                items.add(item, Math.multiplyExact(item.getCount(), packageCount)));
        }

        /**
         * Resource totals must match exactly. For items, equal stack counts plus every stack here
         * matching its count in the other side make the comparison hold both ways.
         */
        private boolean matches(Contents other) {
            if (!resources.equals(other.resources)
                || items.getStacks().size() != other.items.getStacks().size())
                return false;
            for (BigItemStack stack : items.getStacks()) {
                if (other.items.getCountOf(stack.stack) != stack.count)
                    return false;
            }
            return true;
        }
    }
}
