/*
 * Converts packages that still store fluid as compressed tank items into the package fluid-content
 * component. Each package entity that joins a server-side level goes through migrateCopy, and its
 * box is written back only when something changed. migrateCopy calls inspect, which makes one pass
 * that totals the tank fluids and blanks the tank slots. The public queries use inspect or
 * contents, so they agree on what counts as legacy content.
 */
package com.bravorio.fluidlogistics.migration.packageData;

import com.simibubi.create.content.logistics.box.PackageEntity;
import com.simibubi.create.content.logistics.box.PackageItem;
import com.simibubi.create.content.logistics.box.PackageStyles;
import com.bravorio.fluidlogistics.content.logistics.fluidPackage.CompressedTankItem;
import com.bravorio.fluidlogistics.content.logistics.fluidPackage.FluidPackageItem;
import com.bravorio.fluidlogistics.datacomponent.FluidTankContent;
import com.bravorio.fluidlogistics.datacomponent.PackageFluidContents;
import com.bravorio.fluidlogistics.registry.AllDataComponents;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.fluids.FluidStack;

@EventBusSubscriber(modid = "fluidlogistics")
public final class LegacyFluidPackageMigration {

    private LegacyFluidPackageMigration() {}

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // Client levels are skipped, so migration runs only on the server copy, and only package
        // entities are handled.
        if (event.getLevel().isClientSide() || !(event.getEntity() instanceof PackageEntity packageEntity))
            return;

        ItemStack stack = packageEntity.getBox();
        ItemStack migrated = migrateCopy(stack);
        // ItemStack.matches compares item, count and components, so the box is replaced only when
        // migrateCopy actually changed the stack.
        if (!ItemStack.matches(stack, migrated))
            packageEntity.setBox(migrated);
    }

    /**
     * True when any non-empty slot of a package holds a compressed tank item; null and non-package
     * stacks give false.
     */
    public static boolean hasLegacyContents(ItemStack stack) {
        if (stack == null || !PackageItem.isPackage(stack))
            return false;

        for (ItemStack item : contents(stack).nonEmptyItems()) {
            if (item.getItem() instanceof CompressedTankItem)
                return true;
        }
        return false;
    }

    /**
     * A package conflicts when it already has the new fluid component but still holds tank items,
     * a case migrateCopy leaves as it is.
     */
    public static boolean hasConflictingContents(ItemStack stack) {
        return stack != null
            && stack.has(AllDataComponents.PACKAGE_FLUID_CONTENT)
            && hasLegacyContents(stack);
    }

    public static List<FluidStack> getContainedFluids(ItemStack stack) {
        // Packages already in the new form report no fluids here, so callers see only fluids still
        // stored as tanks.
        if (stack == null || !PackageItem.isPackage(stack) || stack.has(AllDataComponents.PACKAGE_FLUID_CONTENT))
            return List.of();
        return inspect(stack).fluids();
    }

    /**
     * The input is never modified; work is done on a copy, and null yields the empty stack.
     */
    public static ItemStack migrateCopy(ItemStack stack) {
        if (stack == null)
            return ItemStack.EMPTY;

        ItemStack result = stack.copy();
        if (!PackageItem.isPackage(result) || result.has(AllDataComponents.PACKAGE_FLUID_CONTENT))
            return result;

        LegacyContents legacy = inspect(result);
        // An empty fluid list covers both "no tanks" and every abort in inspect, so such packages
        // come back as plain copies.
        if (legacy.fluids().isEmpty())
            return result;

        // A fluid package becomes the default box item when it would hold more than one fluid or
        // any item slots.
        if (FluidPackageItem.isFluidPackage(result) && (legacy.fluids().size() > 1 || legacy.items().getSlots() > 0))
            result = result.transmuteCopy(PackageStyles.getDefaultBox().getItem());

        result.set(
            AllDataComponents.PACKAGE_FLUID_CONTENT,
            new PackageFluidContents(legacy.fluids().stream().map(FluidTankContent::new).toList())
        );
        // When the rebuilt contents report no slots, the item-contents component is removed
        // instead of storing an empty container.
        if (legacy.items().getSlots() == 0)
            result.remove(com.simibubi.create.AllDataComponents.PACKAGE_CONTENTS);
        else
            result.set(com.simibubi.create.AllDataComponents.PACKAGE_CONTENTS, legacy.items());
        return result;
    }

    /**
     * Walks the slots in order, summing tank fluids per fluid-and-components and replacing each
     * tank slot with an empty stack. Any abort returns no fluids with the untouched contents, so
     * migrateCopy changes nothing.
     */
    private static LegacyContents inspect(ItemStack stack) {
        ItemContainerContents contents = contents(stack);
        List<ItemStack> items = new ArrayList<>(contents.getSlots());
        List<FluidStack> fluids = new ArrayList<>();

        for (int slot = 0; slot < contents.getSlots(); slot++) {
            ItemStack item = contents.getStackInSlot(slot);
            items.add(item);

            if (!(item.getItem() instanceof CompressedTankItem))
                continue;
            FluidStack fluid = CompressedTankItem.getFluid(item);
            // A tank with no fluid aborts the whole migration instead of dropping that tank.
            if (fluid.isEmpty())
                return new LegacyContents(List.of(), contents);

            FluidStack matching = null;
            for (FluidStack existing : fluids) {
                if (FluidStack.isSameFluidSameComponents(existing, fluid)) {
                    matching = existing;
                    break;
                }
            }

            // Tank fluid times stack count, plus what is already gathered for the same fluid:
            // three 1000 mB tanks with 500 mB gathered gives 3500. The sum is done in long so the
            // check below catches totals above the int range.
            long amount = (long) fluid.getAmount() * item.getCount() + (matching == null ? 0 : matching.getAmount());
            if (amount > Integer.MAX_VALUE)
                return new LegacyContents(List.of(), contents);

            if (matching == null) {
                // A new distinct fluid beyond MAX_FLUIDS aborts the migration instead of leaving
                // some tanks behind.
                if (fluids.size() == PackageFluidContents.MAX_FLUIDS)
                    return new LegacyContents(List.of(), contents);
                fluids.add(fluid.copyWithAmount((int) amount));
            } else {
                // matching is the entry held in fluids, made by copyWithAmount, so setting its
                // amount updates the running total in place.
                matching.setAmount((int) amount);
            }
            // Blanking the slot, rather than removing it, keeps the other items at their slot
            // indices.
            items.set(slot, ItemStack.EMPTY);
        }

        return new LegacyContents(List.copyOf(fluids), ItemContainerContents.fromItems(items));
    }

    private static ItemContainerContents contents(ItemStack stack) {
        return stack.getOrDefault(com.simibubi.create.AllDataComponents.PACKAGE_CONTENTS, ItemContainerContents.EMPTY);
    }

    private record LegacyContents(List<FluidStack> fluids, ItemContainerContents items) {}
}
