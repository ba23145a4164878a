// Stand-in for TFC's Capabilities: the fluid-container item capability (the same key as Forge's fluid item handler).
package net.dries007.tfc.common.capabilities;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public final class Capabilities {
    public static final Capability<IFluidHandlerItem> FLUID_ITEM = CapabilityManager.get(new CapabilityToken<IFluidHandlerItem>() {});
}
