// Stand-in for Minecraft 1.21.1's BlockGetter: read access to blocks and block entities.
package net.minecraft.world.level;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockGetter {
    BlockState getBlockState(BlockPos pos);
    BlockEntity getBlockEntity(BlockPos pos);
    default <T extends BlockEntity> Optional<T> getBlockEntity(BlockPos pos, BlockEntityType<T> type) { return Optional.ofNullable(type.getBlockEntity(this, pos)); }
}
