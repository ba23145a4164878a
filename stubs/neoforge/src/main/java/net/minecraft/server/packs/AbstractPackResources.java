// Stand-in for Minecraft 1.21.1's AbstractPackResources.
package net.minecraft.server.packs;

public abstract class AbstractPackResources implements PackResources {
    private final PackLocationInfo location;

    protected AbstractPackResources(PackLocationInfo location) { this.location = location; }
    @Override public PackLocationInfo location() { return location; }
    @Override public String toString() { return "PackResources[" + location.id() + "]"; }
}
