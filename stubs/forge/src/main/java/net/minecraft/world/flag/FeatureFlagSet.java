// Stand-in for Minecraft 1.20.1's FeatureFlagSet: the set of enabled feature flags (only the vanilla set exists here).
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    private final String name;
    FeatureFlagSet(String name) { this.name = name; }
    @Override public String toString() { return "FeatureFlagSet[" + name + "]"; }
}
