// Stand-in for NeoForge's FluidType.
package net.neoforged.neoforge.fluids;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class FluidType {
    private final Properties properties;

    public FluidType(Properties properties) { this.properties = properties; }

    public String getDescriptionId() {
        if (properties.descriptionId != null) return properties.descriptionId;
        ResourceLocation id = NeoForgeRegistries.FLUID_TYPES.getKey(this);
        // An unregistered type gives fluid_type.unregistered here, where NeoForge, through
        // Util.makeDescriptionId, gives fluid_type.unregistered_sadface.
        return id == null ? "fluid_type.unregistered" : "fluid_type." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }
    public String getDescriptionId(FluidStack stack) { return getDescriptionId(); }
    public Component getDescription(FluidStack stack) { return Component.translatable(getDescriptionId(stack)); }
    public boolean isLighterThanAir() { return properties.density <= 0; }

    public static final class Properties {
        private String descriptionId;
        private int lightLevel = 0, density = 1000, temperature = 300, viscosity = 1000;

        private Properties() {}
        public static Properties create() { return new Properties(); }
        public Properties descriptionId(String id) { descriptionId = id; return this; }
        public Properties lightLevel(int v) { lightLevel = v; return this; }
        public Properties density(int v) { density = v; return this; }
        public Properties temperature(int v) { temperature = v; return this; }
        public Properties viscosity(int v) { viscosity = v; return this; }
    }
}
