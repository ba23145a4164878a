// Stand-in for Minecraft 1.20.1's RegistryAccess (SRG names).
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {}
