/*
 * Lets Create's package repackager handle orders whose packages carry resources by repacking them
 * one resource group at a time. When a fragment completes an order, the hook on addPackageFragment
 * inspects the collected packages and, if any hold resources, runs repack once and caches the
 * result; later repack calls for that order return copies of the cache. The wrapped repack builds
 * a ResourceRepackagingPlan, swaps each group's packages into collectedPackages and calls Create's
 * repack per group. The shared fluidlogistics$group field lets the PackageItem.containing wrappers
 * and the append hook decorate boxes and add leftovers for the group being processed.
 */
package com.bravorio.fluidlogistics.mixin.logistics;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.simibubi.create.content.logistics.BigItemStack;
import com.simibubi.create.content.logistics.packager.repackager.PackageRepackageHelper;
import com.bravorio.fluidlogistics.api.packager.PackageInspection;
import com.bravorio.fluidlogistics.api.packager.PackageResources;
import com.bravorio.fluidlogistics.content.logistics.packageResource.ResourceRepackagingPlan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Slice;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PackageRepackageHelper.class)
public abstract class PackageRepackageHelperMixin {

    @Shadow
    protected Map<Integer, List<ItemStack>> collectedPackages;

    /**
     * Results computed in fluidlogistics$prepareOrder, keyed by order id; read by repack and
     * emptied only by clear.
     */
    @Unique
    private final Map<Integer, List<BigItemStack>> fluidlogistics$preparedOrders = new HashMap<>();
    /**
     * Ids of orders whose preparation threw; until clear, every later fragment for them reports -1
     * and repack throws for them.
     */
    @Unique
    private final Set<Integer> fluidlogistics$rejectedOrders = new HashSet<>();
    /**
     * Group currently inside the loop of fluidlogistics$repack, or the value saved before it; the
     * containing wrappers and fluidlogistics$appendResources read it, and null means no resource
     * group is active.
     */
    @Unique
    private ResourceRepackagingPlan.Group fluidlogistics$group;

    @Shadow
    public abstract List<BigItemStack> repack(int orderId, RandomSource random);

    @Inject(method = "clear", at = @At("RETURN"))
    private void fluidlogistics$clear(CallbackInfo ci) {
        fluidlogistics$preparedOrders.clear();
        fluidlogistics$rejectedOrders.clear();
    }

    @Inject(method = "addPackageFragment", at = @At("RETURN"), cancellable = true)
    private void fluidlogistics$prepareOrder(ItemStack box, CallbackInfoReturnable<Integer> cir) {
        // A -1 from Create's method is passed through; any other value is an order id with
        // packages in collectedPackages.
        int orderId = cir.getReturnValueI();
        if (orderId == -1) {
            return;
        }

        // Before bootstrap, or for an order that already failed, the id is replaced by -1.
        if (!PackageResources.isBootstrapped() || fluidlogistics$rejectedOrders.contains(orderId)) {
            cir.setReturnValue(-1);
            return;
        }

        // repack runs here through the wrapper below, so any failure surfaces now; it is caught,
        // the order is rejected and -1 returned instead of propagating.
        try {
            boolean hasResources = collectedPackages.get(orderId).stream()
                .map(PackageResources::inspectPackage)
                .anyMatch(PackageInspection::hasResources);
            if (hasResources) {
                // No caller random exists here, so a fresh RandomSource is made; the stored list
                // is what later repack calls return.
                fluidlogistics$preparedOrders.put(orderId, repack(orderId, RandomSource.create()));
            }
        } catch (RuntimeException exception) {
            fluidlogistics$rejectedOrders.add(orderId);
            cir.setReturnValue(-1);
        }
    }

    @WrapMethod(method = "repack")
    private List<BigItemStack> fluidlogistics$repack(int orderId, RandomSource random,
        Operation<List<BigItemStack>> original) {
        if (fluidlogistics$rejectedOrders.contains(orderId)) {
            throw new IllegalStateException("resource order could not be prepared: " + orderId);
        }

        // Each call gets new BigItemStack entries with copied stacks, so a caller changing the
        // result cannot alter the cache.
        List<BigItemStack> prepared = fluidlogistics$preparedOrders.get(orderId);
        if (prepared != null) {
            return prepared.stream()
                .map(entry -> new BigItemStack(entry.stack.copy(), entry.count))
                .toList();
        }

        // Create's repack runs unchanged before bootstrap or when no package holds resources.
        if (!PackageResources.isBootstrapped()) {
            return original.call(orderId, random);
        }

        List<ItemStack> packages = collectedPackages.get(orderId);
        List<PackageInspection> inspections = packages.stream().map(PackageResources::inspectPackage).toList();
        if (inspections.stream().noneMatch(PackageInspection::hasResources)) {
            return original.call(orderId, random);
        }

        ResourceRepackagingPlan plan = new ResourceRepackagingPlan(orderId, inspections);
        // Saved so the group active before this call is restored afterwards, even if repack is
        // entered while a group is set.
        ResourceRepackagingPlan.Group previousGroup = fluidlogistics$group;
        List<BigItemStack> recipes = new ArrayList<>();
        List<BigItemStack> remainder = new ArrayList<>();

        try {
            // Example: a plan with two groups calls Create's repack twice, each seeing only that
            // group's packages; group.collect splits each output into recipes and remainder, and
            // plan.finish builds the final list.
            for (ResourceRepackagingPlan.Group group : plan.groups()) {
                fluidlogistics$group = group;
                collectedPackages.put(orderId, group.packages());
                group.collect(original.call(orderId, random), recipes, remainder);
            }
            return plan.finish(orderId, recipes, remainder);
        } finally {
            // Runs even when Create's repack throws, so collectedPackages never stays holding a
            // single group's packages.
            collectedPackages.put(orderId, packages);
            fluidlogistics$group = previousGroup;
        }
    }

    @WrapOperation(method = "repack", at = @At(value = "INVOKE",
        target = "Lcom/simibubi/create/content/logistics/box/PackageItem;containing(Lnet/neoforged/neoforge/items/ItemStackHandler;)Lnet/minecraft/world/item/ItemStack;"))
    private ItemStack fluidlogistics$packResources(ItemStackHandler contents, Operation<ItemStack> original) {
        ItemStack box = original.call(contents);
        // Outside a group loop boxes pass through; the false flag marks boxes made by repack, as
        // against true for repackBasedOnRecipes.
        return fluidlogistics$group == null ? box : fluidlogistics$group.decorate(box, false);
    }

    @WrapOperation(method = "repackBasedOnRecipes", at = @At(value = "INVOKE",
        target = "Lcom/simibubi/create/content/logistics/box/PackageItem;containing(Lnet/neoforged/neoforge/items/ItemStackHandler;)Lnet/minecraft/world/item/ItemStack;"))
    private ItemStack fluidlogistics$preserveRecipeMetadata(ItemStackHandler contents,
        Operation<ItemStack> original) {
        ItemStack box = original.call(contents);
        return fluidlogistics$group == null ? box : fluidlogistics$group.decorate(box, true);
    }

    /**
     * Fires before the second List.iterator call after the first new ItemStackHandler in repack,
     * letting the active group add its remaining entries to exportingPackages before that list is
     * iterated.
     */
    @Inject(method = "repack", slice = @Slice(from = @At(value = "NEW",
        target = "net/neoforged/neoforge/items/ItemStackHandler", ordinal = 0)),
        at = @At(value = "INVOKE", target = "Ljava/util/List;iterator()Ljava/util/Iterator;", ordinal = 1))
    private void fluidlogistics$appendResources(int orderId, RandomSource random,
        CallbackInfoReturnable<List<BigItemStack>> cir, @Local(name = "exportingPackages") List<BigItemStack> output) {
        if (fluidlogistics$group != null) {
            fluidlogistics$group.appendRemaining(output);
        }
    }
}
