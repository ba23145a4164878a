// Stand-in for Minecraft 1.21.1's WorldVersion.
package net.minecraft;

import net.minecraft.server.packs.PackType;

public interface WorldVersion {
    int getPackVersion(PackType type);
}
