// Stand-in for TFC's Capabilities.
package net.dries007.tfc.common.capabilities;

import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public final class Capabilities {
    public static final Capability<IFluidHandlerItem> FLUID_ITEM = CapabilityManager.get(new CapabilityToken<IFluidHandlerItem>() {});
}
