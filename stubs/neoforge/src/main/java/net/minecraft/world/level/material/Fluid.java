// Stand-in for Minecraft 1.21.1's Fluid.
package net.minecraft.world.level.material;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.neoforge.fluids.FluidType;

public abstract class Fluid {
    public abstract FluidType getFluidType();

    public boolean isSame(Fluid other) { return other == this; }
    @SuppressWarnings("unchecked")
    public Holder.Reference<Fluid> builtInRegistryHolder() {
        // Looked up in the registry on each call, unlike Minecraft's holder, which is stored at
        // construction.
        if (BuiltInRegistries.FLUID.wrapAsHolder(this) instanceof Holder.Reference<Fluid> r) return r;
        throw new IllegalStateException("Fluid not registered: " + this);
    }
    @Override public String toString() { return "Fluid{" + BuiltInRegistries.FLUID.getKey(this) + "}"; }
}
