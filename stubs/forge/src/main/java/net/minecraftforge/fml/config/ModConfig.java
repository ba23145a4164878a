// Stand-in for Forge's ModConfig.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER; public String extension() { return name().toLowerCase(java.util.Locale.ROOT); } }

    private final ForgeConfigSpec spec;
    private final String fileName;

    /**
     * type is dropped; Forge keeps it for getType.
     */
    public ModConfig(Type type, ForgeConfigSpec spec, String fileName) { this.spec = spec; this.fileName = fileName; }
    public ForgeConfigSpec getSpec() { return spec; }
    public String getFileName() { return fileName; }
}
