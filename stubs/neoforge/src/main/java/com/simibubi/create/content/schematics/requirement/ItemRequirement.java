// Stand-in for Create 6's ItemRequirement.
package com.simibubi.create.content.schematics.requirement;

import net.minecraft.world.item.ItemStack;

public class ItemRequirement {
    public final ItemUseType usage;
    public final ItemStack stack;

    public ItemRequirement(ItemUseType usage, ItemStack stack) {
        this.usage = usage;
        this.stack = stack;
    }

    public enum ItemUseType { CONSUME, DAMAGE }
}
