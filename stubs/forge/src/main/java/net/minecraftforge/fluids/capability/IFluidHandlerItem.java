// Stand-in for Forge's IFluidHandlerItem: a fluid handler living in an item, which may turn into another container.
package net.minecraftforge.fluids.capability;

import net.minecraft.world.item.ItemStack;

public interface IFluidHandlerItem extends IFluidHandler {
    ItemStack getContainer();
}
