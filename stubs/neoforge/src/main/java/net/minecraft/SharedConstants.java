// Stand-in for Minecraft 1.21.1's SharedConstants.
package net.minecraft;

import net.minecraft.server.packs.PackType;

public final class SharedConstants {
    private static final WorldVersion VERSION = type -> type == PackType.CLIENT_RESOURCES ? 34 : 48;
    public static WorldVersion getCurrentVersion() { return VERSION; }
}
