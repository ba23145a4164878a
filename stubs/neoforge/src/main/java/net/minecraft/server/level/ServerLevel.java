// Stand-in for Minecraft 1.21.1's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {

    public ServerLevel() { this(OVERWORLD); }
    public ServerLevel(ResourceKey<Level> dimension) { super(dimension, false); }

}
