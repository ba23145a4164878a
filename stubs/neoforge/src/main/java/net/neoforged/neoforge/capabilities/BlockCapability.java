// Stand-in for NeoForge's BlockCapability: a named capability of blocks, answered by the providers registered for it.
package net.neoforged.neoforge.capabilities;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockCapability<T, C> {
    private final ResourceLocation name;
    private final Class<T> typeClass;
    private final Class<C> contextClass;
    final List<IBlockCapabilityProvider<T, C>> providers = new ArrayList<>();

    private BlockCapability(ResourceLocation name, Class<T> typeClass, Class<C> contextClass) {
        this.name = name; this.typeClass = typeClass; this.contextClass = contextClass;
    }

    public static <T, C> BlockCapability<T, C> create(ResourceLocation name, Class<T> typeClass, Class<C> contextClass) {
        return new BlockCapability<>(name, typeClass, contextClass);
    }
    public static <T> BlockCapability<T, Direction> createSided(ResourceLocation name, Class<T> typeClass) {
        return create(name, typeClass, Direction.class);
    }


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
