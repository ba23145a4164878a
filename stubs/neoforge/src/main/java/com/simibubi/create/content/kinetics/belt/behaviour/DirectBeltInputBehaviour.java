// Stand-in for Create 6's DirectBeltInputBehaviour.
package com.simibubi.create.content.kinetics.belt.behaviour;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import java.util.function.*;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.*;

public class DirectBeltInputBehaviour extends BlockEntityBehaviour {
    public static final BehaviourType<DirectBeltInputBehaviour> TYPE = new BehaviourType<>("direct_belt_input");
    private Predicate<Direction> canInsert = side -> true;
    private Supplier<Boolean> supportsBeltFunnels = () -> false;

    public DirectBeltInputBehaviour(SmartBlockEntity be) { super(be); }

    public DirectBeltInputBehaviour allowingBeltFunnelsWhen(Supplier<Boolean> condition) {
        supportsBeltFunnels = condition;
        return this;
    }

    public DirectBeltInputBehaviour onlyInsertWhen(Predicate<Direction> condition) {
        canInsert = condition;
        return this;
    }

    public boolean canInsertFromSide(Direction side) { return canInsert.test(side); }

    public boolean canSupportBeltFunnels() { return supportsBeltFunnels.get(); }

    /**
     * Always inserts into the block's item handler; Create routes this through a replaceable
     * insertion callback set with setInsertionHandler.
     */
    public ItemStack handleInsertion(ItemStack stack, Direction side, boolean simulate) {
        if (!canInsertFromSide(side)) return stack;
        IItemHandler inventory = getLevel().getCapability(Capabilities.ItemHandler.BLOCK, getPos(), side);
        if (inventory == null) return stack;
        return ItemHandlerHelper.insertItemStacked(inventory, stack.copy(), simulate);
    }

    @Override
    public BehaviourType<?> getType() { return TYPE; }
}
