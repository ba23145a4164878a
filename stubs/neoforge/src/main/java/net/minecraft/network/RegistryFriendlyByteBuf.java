// Stand-in for Minecraft 1.21.1's RegistryFriendlyByteBuf.
package net.minecraft.network;

import net.minecraft.core.RegistryAccess;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    private final RegistryAccess registryAccess;

    /**
     * Only the registry access is taken and nothing exposes it again, unlike Minecraft, whose
     * constructor also takes the wrapped ByteBuf and which offers registryAccess().
     */
    public RegistryFriendlyByteBuf(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }
}
