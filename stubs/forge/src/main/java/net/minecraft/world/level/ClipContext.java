// Stand-in for Minecraft 1.20.1's ClipContext (SRG names).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ClipContext {
    public enum Block { COLLIDER }
    public enum Fluid { NONE }
    private final Vec3 from, to;
    /**
     * Block, fluid and entity are ignored here, though Minecraft uses them to choose the shape and
     * collision context.
     */
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) { this.from = from; this.to = to; }
    public Vec3 m_45702_() { return from; }
    public Vec3 m_45693_() { return to; }
    public VoxelShape m_45694_(BlockState state, BlockGetter level, BlockPos pos) { return state.m_60812_(level, pos); }
}
