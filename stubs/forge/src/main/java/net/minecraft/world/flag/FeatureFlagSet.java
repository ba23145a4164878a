// Stand-in for Minecraft 1.20.1's FeatureFlagSet.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    private final String name;
    FeatureFlagSet(String name) { this.name = name; }
    @Override public String toString() { return "FeatureFlagSet[" + name + "]"; }
}
