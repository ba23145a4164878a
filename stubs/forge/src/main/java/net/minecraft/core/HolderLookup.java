// Stand-in for Minecraft 1.20.1's HolderLookup (SRG names).
package net.minecraft.core;

public interface HolderLookup<T> extends HolderGetter<T> {
    interface Provider {}
}
