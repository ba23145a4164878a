// Stand-in for Create 6's BasinBlockEntity.
package com.simibubi.create.content.processing.basin;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class BasinBlockEntity extends SmartBlockEntity {
    public boolean contentsChanged = true;
    public int contentChecks;

    public BasinBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    /**
     * Registers no behaviours in this stub, unlike Create, where the basin adds its filtering
     * behaviour and its input and output fluid tank behaviours here.
     */
    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {}

    public void notifyChangeOfContents() { contentsChanged = true; }

    @Override
    public void tick() {
        super.tick();
        if (!contentsChanged) return;
        contentsChanged = false;
        contentChecks++;
    }
}
