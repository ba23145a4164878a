// Stand-in for Minecraft 1.20.1's RegistryAccess (SRG names): the set of registries passed to recipes (type only).
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {}
