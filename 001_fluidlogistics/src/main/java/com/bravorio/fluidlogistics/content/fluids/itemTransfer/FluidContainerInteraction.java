package com.bravorio.fluidlogistics.content.fluids.itemTransfer;

import java.util.function.Predicate;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidUtil;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;

/**
 * Pours a held fluid container (bucket and the like) into a fluid handler.
 */
public final class FluidContainerInteraction {

    private FluidContainerInteraction() {
    }

    /**
     * Empties one item of the held stack into the target and returns the fluid that moved, or
     * FluidStack.EMPTY when nothing could. Containers that only give whole portions, such as
     * buckets, move nothing unless the target takes the whole portion. The client and simulated
     * calls only report what would move. Creative players keep the full container.
     */
    public static FluidStack tryEmptyItem(Level level, Player player, InteractionHand hand, ItemStack stack,
                                          IFluidHandler target, Predicate<FluidStack> filter, boolean simulate,
                                          Runnable onChanged) {
        if (stack.isEmpty()) {
            return FluidStack.EMPTY;
        }
        // One item of the stack is emptied at a time, so a stack of containers gives one portion.
        IFluidHandlerItem source = FluidUtil.getFluidHandler(stack.copyWithCount(1)).orElse(null);
        if (source == null) {
            return FluidStack.EMPTY;
        }
        FluidStack available = source.drain(Integer.MAX_VALUE, IFluidHandler.FluidAction.SIMULATE);
        if (available.isEmpty() || !filter.test(available)) {
            return FluidStack.EMPTY;
        }
        int accepted = target.fill(available, IFluidHandler.FluidAction.SIMULATE);
        if (accepted <= 0) {
            return FluidStack.EMPTY;
        }
        FluidStack drained = source.drain(available.copyWithAmount(accepted), IFluidHandler.FluidAction.EXECUTE);
        if (drained.isEmpty() || target.fill(drained, IFluidHandler.FluidAction.SIMULATE) < drained.getAmount()) {
            return FluidStack.EMPTY;
        }
        if (simulate || level.isClientSide) {
            return drained;
        }

        target.fill(drained, IFluidHandler.FluidAction.EXECUTE);
        if (!player.isCreative()) {
            ItemStack emptied = source.getContainer();
            stack.shrink(1);
            if (stack.isEmpty()) {
                player.setItemInHand(hand, emptied);
            } else if (!emptied.isEmpty()) {
                player.getInventory().placeItemBackInInventory(emptied);
            }
        }
        onChanged.run();
        return drained;
    }
}
