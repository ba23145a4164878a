// Stand-in for Forge's IFluidHandler: tanks that can be read and drained.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

public interface IFluidHandler {
    enum FluidAction { EXECUTE, SIMULATE; public boolean execute() { return this == EXECUTE; } }

    FluidStack getFluidInTank(int tank);
    FluidStack drain(int maxDrain, FluidAction action);
}
