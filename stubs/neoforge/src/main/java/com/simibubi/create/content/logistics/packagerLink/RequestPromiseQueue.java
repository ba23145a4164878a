// Stand-in for Create 6's RequestPromiseQueue.
package com.simibubi.create.content.logistics.packagerLink;

import java.util.*;
import net.minecraft.world.item.*;

public class RequestPromiseQueue {
    private final Map<Item, List<RequestPromise>> promisesByItem = new IdentityHashMap<>();
    private Runnable onChanged;

    public RequestPromiseQueue(Runnable onChanged) { this.onChanged = onChanged; }

    public void add(RequestPromise promise) {
        promisesByItem.computeIfAbsent(promise.promisedStack.stack.getItem(), item -> new ArrayList<>()).add(promise);
        onChanged.run();
    }

    public int getTotalPromisedAndRemoveExpired(ItemStack stack, int expiryTime) {
        List<RequestPromise> list = promisesByItem.get(stack.getItem());
        if (list == null) return 0;
        int promised = 0;
        boolean changed = false;
        for (Iterator<RequestPromise> iterator = list.iterator(); iterator.hasNext();) {
            RequestPromise promise = iterator.next();
            if (!ItemStack.isSameItemSameComponents(promise.promisedStack.stack, stack)) continue;
            if (expiryTime != -1 && promise.ticksExisted >= expiryTime) {
                iterator.remove();
                changed = true;
                continue;
            }
            promised += promise.promisedStack.count;
        }
        if (list.isEmpty()) promisesByItem.remove(stack.getItem());
        if (changed) onChanged.run();
        return promised;
    }

    public void forceClear(ItemStack stack) {
        List<RequestPromise> list = promisesByItem.get(stack.getItem());
        if (list == null) return;
        for (Iterator<RequestPromise> iterator = list.iterator(); iterator.hasNext();) {
            RequestPromise promise = iterator.next();
            if (ItemStack.isSameItemSameComponents(promise.promisedStack.stack, stack)) iterator.remove();
        }
        if (list.isEmpty()) promisesByItem.remove(stack.getItem());
        onChanged.run();
    }

    public void itemEnteredSystem(ItemStack stack, int amount) {
        if (amount <= 0) return;
        List<RequestPromise> list = promisesByItem.get(stack.getItem());
        if (list == null) return;
        boolean changed = false;
        for (Iterator<RequestPromise> iterator = list.iterator(); iterator.hasNext();) {
            RequestPromise promise = iterator.next();
            if (!ItemStack.isSameItemSameComponents(promise.promisedStack.stack, stack)) continue;
            int transferred = Math.min(amount, promise.promisedStack.count);
            amount -= transferred;
            promise.promisedStack.count -= transferred;
            changed |= transferred > 0;
            if (promise.promisedStack.count <= 0) {
                iterator.remove();
                changed = true;
            }
            if (amount <= 0) break;
        }
        if (list.isEmpty()) promisesByItem.remove(stack.getItem());
        if (changed) onChanged.run();
    }
}
