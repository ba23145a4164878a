// Stand-in for NeoForge's BlockCapability.
package net.neoforged.neoforge.capabilities;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockCapability<T, C> {
    private final ResourceLocation name;
    final List<IBlockCapabilityProvider<T, C>> providers = new ArrayList<>();

    private BlockCapability(ResourceLocation name) { this.name = name; }

    /**
     * Each call makes a new capability and ignores typeClass, unlike NeoForge, which hands back
     * the already created capability for the same name.
     */
    public static <T> BlockCapability<T, Direction> createSided(ResourceLocation name, Class<T> typeClass) { return new BlockCapability<>(name); }

    public T getCapability(Level level, BlockPos pos, BlockState state, BlockEntity blockEntity, C context) {
        if (state == null) state = level.getBlockState(pos);
        if (blockEntity == null && state.hasBlockEntity()) blockEntity = level.getBlockEntity(pos);
        for (IBlockCapabilityProvider<T, C> provider : providers) {
            T answer = provider.getCapability(level, pos, state, blockEntity, context);
            if (answer != null) return answer;
        }
        return null;
    }

    @Override public String toString() { return "BlockCapability[" + name + "]"; }
}
