// Stand-in for Minecraft 1.21.1's StringRepresentable.
package net.minecraft.util;

import com.mojang.serialization.*;

public interface StringRepresentable {
    String getSerializedName();
}
