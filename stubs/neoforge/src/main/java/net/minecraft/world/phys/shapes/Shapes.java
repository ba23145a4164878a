// Stand-in for Minecraft 1.21.1's Shapes.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public final class Shapes {
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1))), EMPTY = new VoxelShape(List.of());
    public static VoxelShape block() { return BLOCK; }
    public static VoxelShape empty() { return EMPTY; }
}
