// Stand-in for Minecraft 1.20.1's BlockState (SRG names).
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.*;

public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> table;
    private int lightEmission = -1;
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values, Map<Map<Property<?>, Comparable<?>>, BlockState> table) { this.owner = owner; this.values = values; this.table = table; }

    public Block m_60734_() { return owner; }
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return (T) v;
    }
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        Map<Property<?>, Comparable<?>> key = new HashMap<>(values); key.put(property, value);
        BlockState s = table.get(key);
        if (s == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        return s;
    }
    public boolean m_60795_() { return owner == Blocks.f_50016_; }
    public int m_60791_() { if (lightEmission < 0) lightEmission = owner.f_60439_.lightEmission.applyAsInt(this); return lightEmission; }
    public boolean m_60834_() { return owner.f_60439_.requiresCorrectToolForDrops; }
    public boolean m_204336_(TagKey<Block> tag) { return BuiltInRegistries.BLOCK.isIn(tag, owner); }
    public FluidState m_60819_() { return owner.m_5888_(this); }
    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return owner.m_5940_(this, level, pos, CollisionContext.m_82749_()); }
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return owner.f_60439_.hasCollision ? m_60808_(level, pos) : Shapes.m_83040_(); }
    /**
     * Unlike Minecraft, which tests the face of the whole support shape, a face counts here only
     * if one collision box alone spans it, so a face made of two half boxes is not sturdy.
     */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
        int[] step = {face.m_122429_(), face.m_122430_(), face.m_122431_()};
        for (AABB b : m_60812_(level, pos).m_83299_()) {
            double[] lo = {b.f_82288_, b.f_82289_, b.f_82290_}, hi = {b.f_82291_, b.f_82292_, b.f_82293_};
            boolean full = true;
            for (int i = 0; i < 3; i++) full &= step[i] > 0 ? hi[i] >= 1 : step[i] < 0 ? lo[i] <= 0 : lo[i] <= 0 && hi[i] >= 1;
            if (full) return true;
        }
        return false;
    }
    public void m_60690_(Level level, BlockPos pos, Block neighbor, BlockPos neighborPos, boolean moved) { owner.m_6861_(this, level, pos, neighbor, neighborPos, moved); }
    public BlockState m_60728_(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return owner.m_7417_(this, direction, neighborState, level, pos, neighborPos); }
    /**
     * Properties print as a map in braces, not in Minecraft's square-bracket name=value form.
     */
    @Override public String toString() { return "Block{" + BuiltInRegistries.BLOCK.getKey(owner) + "}" + (values.isEmpty() ? "" : values.toString()); }
}
