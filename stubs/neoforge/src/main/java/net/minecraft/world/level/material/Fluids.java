// Stand-in for Minecraft 1.21.1's Fluids.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.neoforge.fluids.FluidType;

public final class Fluids {
    private static final FluidType EMPTY_TYPE = new FluidType(FluidType.Properties.create().descriptionId("block.minecraft.air").density(0));
    private static final FluidType WATER_TYPE = new FluidType(FluidType.Properties.create().descriptionId("block.minecraft.water"));
    private static final FluidType LAVA_TYPE = new FluidType(FluidType.Properties.create().descriptionId("block.minecraft.lava").density(3000).temperature(1300).viscosity(6000).lightLevel(15));

    public static final Fluid EMPTY = register("empty", new Fluid() { public FluidType getFluidType() { return EMPTY_TYPE; } });
    public static final FlowingFluid FLOWING_WATER = register("flowing_water", new Vanilla(WATER_TYPE, false));
    public static final FlowingFluid WATER = register("water", new Vanilla(WATER_TYPE, true));
    public static final FlowingFluid FLOWING_LAVA = register("flowing_lava", new Vanilla(LAVA_TYPE, false));
    public static final FlowingFluid LAVA = register("lava", new Vanilla(LAVA_TYPE, true));

    private static <T extends Fluid> T register(String name, T fluid) { return Registry.register(BuiltInRegistries.FLUID, name, fluid); }

    /**
     * Holds only a type and a source flag, while Minecraft uses separate water and lava classes
     * with flow logic.
     */
    private static final class Vanilla extends FlowingFluid {
        private final FluidType type;
        private final boolean source;
        Vanilla(FluidType type, boolean source) { this.type = type; this.source = source; }
        public FluidType getFluidType() { return type; }
        public Fluid getSource() { return type == WATER_TYPE ? WATER : LAVA; }
        public Fluid getFlowing() { return type == WATER_TYPE ? FLOWING_WATER : FLOWING_LAVA; }
    }
}
