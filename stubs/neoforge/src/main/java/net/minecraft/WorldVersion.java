// Stand-in for Minecraft 1.21.1's WorldVersion: the pack format of each pack type.
package net.minecraft;

import net.minecraft.server.packs.PackType;

public interface WorldVersion {
    int getPackVersion(PackType type);
}
