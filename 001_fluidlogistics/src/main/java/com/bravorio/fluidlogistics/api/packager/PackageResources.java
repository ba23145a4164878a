package com.bravorio.fluidlogistics.api.packager;

import com.simibubi.create.AllDataComponents;
import com.simibubi.create.content.logistics.box.PackageItem;
import com.simibubi.create.content.logistics.box.PackageStyles;
import com.bravorio.fluidlogistics.content.logistics.fluidPackage.FluidPackageItem;
import com.bravorio.fluidlogistics.content.logistics.packageResource.PackageResourceKey;
import com.bravorio.fluidlogistics.migration.packageData.LegacyFluidPackageMigration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

/**
 * Entry point for resources carried in packages: type lookup, inspecting and splitting packages,
 * key normalization and resource equality.
 */
public final class PackageResources {

    /**
     * A package never holds more resource entries than this.
     */
    private static final int MAX_ENTRIES = 10;

    private static final Map<ResourceLocation, PackageResourceType> TYPES = Map.of(
        PackageResourceTypes.FLUID, PackageResourceTypes.FLUID_TYPE);

    private static volatile boolean bootstrapped;

    private PackageResources() {
    }

    /**
     * Called once the registries are complete. Keys can only be built after the fluid proxies
     * exist, so callers leave packages alone until then.
     */
    public static void bootstrap() {
        bootstrapped = true;
    }

    public static boolean isBootstrapped() {
        return bootstrapped;
    }

    public static Optional<PackageResourceType> get(ResourceLocation typeId) {
        return Optional.ofNullable(TYPES.get(typeId));
    }

    public static Optional<PackageResourceType> findType(ItemStack stack) {
        if (stack.isEmpty()) {
            return Optional.empty();
        }
        return TYPES.values().stream().filter(type -> type.normalizeKey(stack).isPresent()).findFirst();
    }

    public static Optional<ItemStack> normalizeKey(ItemStack stack) {
        return findType(stack).flatMap(type -> type.normalizeKey(stack));
    }

    public static Optional<PackageResourceKey> keyOf(ItemStack stack) {
        return findType(stack).flatMap(type -> type.normalizeKey(stack)
            .map(key -> new PackageResourceKey(type.id(), key.getItem(), key.getComponentsPatch())));
    }

    public static boolean sameResource(ItemStack first, ItemStack second) {
        Optional<PackageResourceKey> key = keyOf(first);
        return key.isPresent() && key.equals(keyOf(second));
    }

    public static Optional<Component> nameOf(ItemStack key) {
        return findType(key).flatMap(type -> type.normalizeKey(key).map(type::name));
    }

    public static Optional<String> formatAmount(ItemStack key, int amount, PackageResourceDisplay.Format format) {
        return findType(key).map(type -> type.formatAmount(amount, format));
    }

    /**
     * A package carrying resources cannot be opened by hand, because its resources have nowhere to
     * go in an inventory.
     */
    public static boolean blocksManualOpen(ItemStack box) {
        return PackageItem.isPackage(box) && inspectPackage(box).hasResources();
    }

    /**
     * Legacy packages are read through their migrated form, so tanks among their items count as
     * resources and not as ordinary items. Such packages are never canonical.
     */
    public static PackageInspection inspectPackage(ItemStack box) {
        if (!PackageItem.isPackage(box)) {
            return new PackageInspection(box, List.of(), List.of(), true);
        }
        boolean legacy = LegacyFluidPackageMigration.hasLegacyContents(box);
        ItemStack contents = legacy ? LegacyFluidPackageMigration.migrateCopy(box) : box;

        List<PackageResource> resources = new ArrayList<>();
        for (PackageResourceType type : TYPES.values()) {
            resources.addAll(type.getPackageResources(contents));
        }
        List<ItemStack> items = new ArrayList<>();
        ItemContainerContents stored = contents.getOrDefault(AllDataComponents.PACKAGE_CONTENTS, ItemContainerContents.EMPTY);
        for (int slot = 0; slot < stored.getSlots(); slot++) {
            ItemStack item = stored.getStackInSlot(slot);
            if (!item.isEmpty()) {
                items.add(item.copy());
            }
        }
        return new PackageInspection(box, List.copyOf(resources), List.copyOf(items), !legacy && isCanonical(resources));
    }

    /**
     * Splits a package into canonical packages: one holding its ordinary items, if any, and as many
     * as its merged resources need. Every output is a fresh copy that keeps the package's other
     * components. A package that is already canonical comes back as a single copy.
     */
    public static List<ItemStack> splitPackage(ItemStack box) {
        PackageInspection inspection = inspectPackage(box);
        if (!inspection.hasResources() || inspection.canonical() && !inspection.hasOrdinaryItems()) {
            return List.of(box.copy());
        }

        List<ItemStack> output = new ArrayList<>();
        if (inspection.hasOrdinaryItems()) {
            ItemStack items = emptyCopy(box, false);
            items.set(AllDataComponents.PACKAGE_CONTENTS, ItemContainerContents.fromItems(inspection.ordinaryItems()));
            output.add(items);
        }
        for (List<PackageResource> entries : divide(merge(inspection.resources()))) {
            ItemStack part = emptyCopy(box, entries.size() == 1);
            Map<PackageResourceType, List<PackageResource>> byType = new LinkedHashMap<>();
            for (PackageResource entry : entries) {
                byType.computeIfAbsent(get(entry.typeId()).orElseThrow(), ignored -> new ArrayList<>()).add(entry);
            }
            byType.forEach((type, list) -> type.setPackageResources(part, List.copyOf(list)));
            output.add(part);
        }
        return List.copyOf(output);
    }

    /**
     * A copy of the box without items or resources. A fluid package keeps its own item only when it
     * will hold a single resource entry; otherwise it becomes the default box.
     */
    private static ItemStack emptyCopy(ItemStack box, boolean singleResource) {
        ItemStack copy = FluidPackageItem.isFluidPackage(box) && !singleResource
            ? box.transmuteCopy(PackageStyles.getDefaultBox().getItem())
            : box.copy();
        copy.remove(AllDataComponents.PACKAGE_CONTENTS);
        for (PackageResourceType type : TYPES.values()) {
            type.packageComponents().forEach(copy::remove);
        }
        return copy;
    }

    /**
     * Entries with the same key are summed under their first entry's normalized key, in first-seen
     * order.
     */
    private static List<PackageResource> merge(List<PackageResource> resources) {
        Map<PackageResourceKey, PackageResource> merged = new LinkedHashMap<>();
        for (PackageResource resource : resources) {
            PackageResourceKey key = keyOf(resource.key()).orElseThrow();
            merged.merge(key, new PackageResource(resource.typeId(), normalizeKey(resource.key()).orElseThrow(), resource.amount()),
                (first, second) -> new PackageResource(first.typeId(), first.key(),
                    Math.addExact(first.amount(), second.amount())));
        }
        return List.copyOf(merged.values());
    }

    /**
     * Fills packages in order. A package is closed once its total reaches the smallest capacity of
     * the types it holds or it has ten entries; a total of 20,000 mB of one fluid gives 8,000, 8,000
     * and 4,000.
     */
    private static List<List<PackageResource>> divide(List<PackageResource> resources) {
        List<List<PackageResource>> packages = new ArrayList<>();
        List<PackageResource> target = null;
        int amount = 0;
        int capacity = 0;
        for (PackageResource resource : resources) {
            int maximum = get(resource.typeId()).orElseThrow().maxPerPackage(resource.key());
            int remaining = resource.amount();
            while (remaining > 0) {
                if (target == null || amount >= Math.min(capacity, maximum) || target.size() >= MAX_ENTRIES) {
                    target = new ArrayList<>();
                    packages.add(target);
                    amount = 0;
                    capacity = maximum;
                }
                capacity = Math.min(capacity, maximum);
                int transferred = Math.min(remaining, capacity - amount);
                target.add(new PackageResource(resource.typeId(), resource.key(), transferred));
                amount += transferred;
                remaining -= transferred;
            }
        }
        return packages;
    }

    private static boolean isCanonical(List<PackageResource> resources) {
        if (resources.size() > MAX_ENTRIES) {
            return false;
        }
        Set<PackageResourceKey> keys = new HashSet<>();
        long total = 0;
        int capacity = Integer.MAX_VALUE;
        for (PackageResource resource : resources) {
            Optional<PackageResourceKey> key = keyOf(resource.key());
            Optional<ItemStack> normalized = normalizeKey(resource.key());
            if (resource.amount() <= 0 || key.isEmpty() || !keys.add(key.get())
                || !ItemStack.matches(normalized.orElseThrow(), resource.key())) {
                return false;
            }
            total += resource.amount();
            capacity = Math.min(capacity, get(resource.typeId()).orElseThrow().maxPerPackage(resource.key()));
        }
        return total <= capacity;
    }
}
