// Stand-in for Minecraft 1.20.1's FeatureFlags (SRG names).
package net.minecraft.world.flag;

public final class FeatureFlags {
    public static final FeatureFlagSet f_244377_ = new FeatureFlagSet("vanilla");
    private FeatureFlags() {}
}
