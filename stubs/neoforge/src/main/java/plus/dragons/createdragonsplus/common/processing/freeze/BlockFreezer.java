// Stand-in for Create.
package plus.dragons.createdragonsplus.common.processing.freeze;

import com.simibubi.create.api.registry.SimpleRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

@FunctionalInterface
public interface BlockFreezer {
    SimpleRegistry<Block, BlockFreezer> REGISTRY = SimpleRegistry.create();

    float getFreeze(Level level, BlockPos pos, BlockState state);
}
