// Stand-in for Minecraft 1.21.1's BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
    private final BlockPos blockPos;
    private final Direction direction;
    private final boolean miss;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) { this(false, location, direction, pos, inside); }
    /**
     * The inside flag is dropped here, while Minecraft keeps it and reports it through isInside.
     */
    private BlockHitResult(boolean miss, Vec3 location, Direction direction, BlockPos pos, boolean inside) {
        super(location); this.miss = miss; this.direction = direction; this.blockPos = pos;
    }
    public BlockPos getBlockPos() { return blockPos; }
    public Direction getDirection() { return direction; }
    @Override public Type getType() { return miss ? Type.MISS : Type.BLOCK; }
}
