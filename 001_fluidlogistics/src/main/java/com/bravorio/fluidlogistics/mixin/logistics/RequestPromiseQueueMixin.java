/*
 * Makes Create's promise queue match packaged resources by resource identity instead of exact item
 * components. Promises are normalized when added, and the totaling, force-clear and arrival
 * methods look up the normalized key's item in promisesByItem, then filter that list with
 * PackageResources.sameResource. Every hook does nothing before PackageResources is bootstrapped,
 * and the cancelling ones only take over when the stack normalizes to a resource key, so other
 * stacks keep Create's behaviour. List changes are reported through onChanged.
 */
package com.bravorio.fluidlogistics.mixin.logistics;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.simibubi.create.content.logistics.packagerLink.RequestPromise;
import com.simibubi.create.content.logistics.packagerLink.RequestPromiseQueue;
import com.bravorio.fluidlogistics.api.packager.PackageResources;
import com.bravorio.fluidlogistics.migration.item.LegacyFluidKeyMigration;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(RequestPromiseQueue.class)
public abstract class RequestPromiseQueueMixin {

    /**
     * Lists are keyed by item only, so promises for different resources of the same item share a
     * list and must be filtered.
     */
    @Shadow(remap = false)
    @Final
    private Map<Item, List<RequestPromise>> promisesByItem;

    @Shadow(remap = false)
    private Runnable onChanged;

    @Inject(method = "add", at = @At("HEAD"), remap = false)
    private void fluidlogistics$normalizeAddedPromise(RequestPromise promise, CallbackInfo ci) {
        if (PackageResources.isBootstrapped()) {
            // Rewrites the promised stack in place so later comparisons against normalized keys
            // match.
            promise.promisedStack.stack = LegacyFluidKeyMigration.normalizeKey(promise.promisedStack.stack);
        }
    }

    @Inject(method = "getTotalPromisedAndRemoveExpired", at = @At("HEAD"), cancellable = true, remap = false)
    private void fluidlogistics$getTotalPromisedForResource(ItemStack stack, int expiryTime,
        CallbackInfoReturnable<Integer> cir) {
        if (!PackageResources.isBootstrapped()) {
            return;
        }
        // Stacks with no resource key fall through to Create's method.
        Optional<ItemStack> keyResult = PackageResources.normalizeKey(stack);
        if (keyResult.isEmpty()) {
            return;
        }

        ItemStack key = keyResult.orElseThrow();
        List<RequestPromise> list = promisesByItem.get(key.getItem());
        // No list means nothing is promised; 0 is returned without running Create's code.
        if (list == null) {
            cir.setReturnValue(0);
            return;
        }

        // Summed as long so many large promises cannot overflow before the clamp below.
        long promised = 0;
        boolean changed = false;
        Iterator<RequestPromise> iterator = list.iterator();
        while (iterator.hasNext()) {
            RequestPromise promise = iterator.next();
            if (!PackageResources.sameResource(promise.promisedStack.stack, key)) {
                continue;
            }
            // An expiryTime of -1 disables expiry; expired matching promises are removed rather
            // than counted.
            if (expiryTime != -1 && promise.ticksExisted >= expiryTime) {
                iterator.remove();
                changed = true;
                continue;
            }
            promised += promise.promisedStack.count;
        }

        // Empty lists are dropped so the map keeps only items that still have promises.
        if (list.isEmpty()) {
            promisesByItem.remove(key.getItem());
        }
        if (changed) {
            onChanged.run();
        }
        // Example: promises of 700,000,000 and 600,000,000 sum to 1,300,000,000, which is returned
        // as 1,000,000,000.
        cir.setReturnValue((int) Math.min(1_000_000_000L, promised));
    }

    @ModifyVariable(method = "forceClear", at = @At("HEAD"), argsOnly = true, remap = false)
    private ItemStack fluidlogistics$normalizeClearedResource(ItemStack stack) {
        if (!PackageResources.isBootstrapped()) {
            return stack;
        }
        // Non-resource stacks are passed on as given.
        return PackageResources.normalizeKey(stack).orElse(stack);
    }

    @WrapOperation(method = "forceClear", at = @At(value = "INVOKE",
        target = "Lnet/minecraft/world/item/ItemStack;isSameItemSameComponents(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/item/ItemStack;)Z"),
        remap = false)
    private boolean fluidlogistics$matchClearedResource(ItemStack promised, ItemStack stack,
        Operation<Boolean> original) {
        // Only resource stacks compare by resource; other stacks keep Create's item-and-components
        // check.
        if (PackageResources.isBootstrapped() && PackageResources.findType(stack).isPresent()) {
            return PackageResources.sameResource(promised, stack);
        }
        return original.call(promised, stack);
    }

    @Inject(method = "itemEnteredSystem", at = @At("HEAD"), cancellable = true, remap = false)
    private void fluidlogistics$itemEnteredSystemResource(ItemStack stack, int amount, CallbackInfo ci) {
        if (!PackageResources.isBootstrapped()) {
            return;
        }
        Optional<ItemStack> keyResult = PackageResources.normalizeKey(stack);
        if (keyResult.isEmpty()) {
            return;
        }

        // Cancelled before the amount check, so a resource stack never reaches Create's method,
        // even with a zero or negative amount.
        ci.cancel();
        if (amount <= 0) {
            return;
        }
        ItemStack key = keyResult.orElseThrow();

        List<RequestPromise> list = promisesByItem.get(key.getItem());
        if (list == null) {
            return;
        }

        boolean changed = false;
        Iterator<RequestPromise> iterator = list.iterator();
        while (iterator.hasNext()) {
            RequestPromise promise = iterator.next();
            if (!PackageResources.sameResource(promise.promisedStack.stack, key)) {
                continue;
            }
            // Example: an amount of 5 against promises of 3 then 4 empties and removes the first,
            // leaves 2 on the second, and the loop stops with amount 0.
            int transferred = Math.min(amount, promise.promisedStack.count);
            amount -= transferred;
            promise.promisedStack.count -= transferred;
            changed |= transferred > 0;
            if (promise.promisedStack.count <= 0) {
                iterator.remove();
                changed = true;
            }
            if (amount <= 0) {
                break;
            }
        }

        if (list.isEmpty()) {
            promisesByItem.remove(key.getItem());
        }
        // onChanged runs only when a count fell or a promise was removed.
        if (changed) {
            onChanged.run();
        }
    }
}
