/*
 * Registers the freezer's snowflake particle type through a DeferredRegister on the mod bus.
 * SimpleParticleType carries no extra data, and false means the particle is not forced past the
 * client's particle setting.
 */
package com.bravorio.fluidlogistics.registry;

import com.bravorio.fluidlogistics.FluidLogistics;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class AllFluidLogisticsParticleTypes {

    private static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
        DeferredRegister.create(Registries.PARTICLE_TYPE, FluidLogistics.ID);

    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SNOW_GOLEM_FREEZER_SNOWFLAKE =
        PARTICLE_TYPES.register("snow_golem_freezer_snowflake", () -> new SimpleParticleType(false));

    private AllFluidLogisticsParticleTypes() {
    }

    /**
     * The holder above is only bound after this hooks the register to the mod bus.
     */
    public static void register(IEventBus modEventBus) {
        PARTICLE_TYPES.register(modEventBus);
    }
}
