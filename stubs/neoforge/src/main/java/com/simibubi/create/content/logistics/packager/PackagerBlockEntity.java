// Stand-in for Create 6's PackagerBlockEntity.
package com.simibubi.create.content.logistics.packager;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class PackagerBlockEntity extends SmartBlockEntity {
    public PackagerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    /**
     * Adds no behaviours in this stub, unlike Create's packager, which attaches inventory
     * behaviours.
     */
    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {}
}
