// Stand-in for NeoForge's ModConfig.
package net.neoforged.fml.config;

public record ModConfig(Type type, IConfigSpec spec, String modId, String fileName) {
    public enum Type {
        COMMON, CLIENT, SERVER, STARTUP;

        public String extension() { return name().toLowerCase(java.util.Locale.ROOT); }
    }
}
