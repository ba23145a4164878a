// Stand-in for Minecraft 1.21.1's Fluid: a fluid kind; NeoForge gives each a FluidType.
package net.minecraft.world.level.material;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.fluids.FluidType;

public abstract class Fluid {
    public abstract FluidType getFluidType();

    public boolean isSame(Fluid other) { return other == this; }
    public boolean is(TagKey<Fluid> tag) { return BuiltInRegistries.FLUID.isTagged(tag, this); }
    @SuppressWarnings("unchecked")
    public Holder.Reference<Fluid> builtInRegistryHolder() {
        if (BuiltInRegistries.FLUID.wrapAsHolder(this) instanceof Holder.Reference<Fluid> r) return r;
        throw new IllegalStateException("Fluid not registered: " + this);
    }
    @Override public String toString() { return "Fluid{" + BuiltInRegistries.FLUID.getKey(this) + "}"; }
}
