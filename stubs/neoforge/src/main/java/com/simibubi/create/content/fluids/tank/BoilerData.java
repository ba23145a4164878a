// Stand-in for Create 6's BoilerData.
package com.simibubi.create.content.fluids.tank;

import com.simibubi.create.content.kinetics.steamEngine.SteamEngineBlock;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock.HeatLevel;
import net.minecraft.core.*;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BoilerData {
    public int activeHeat;
    public boolean passiveHeat;
    public boolean hasWater;
    public int attachedEngines;

    /**
     * Takes heat only from the block directly below and counts any nonzero water as present, a far
     * simpler model than Create's boiler, which weighs heat and water supply across the whole
     * tank.
     */
    public void evaluate(FluidTankBlockEntity controller) {
        Level level = controller.getLevel();
        BlockPos pos = controller.getBlockPos();
        HeatLevel heat = BlazeBurnerBlock.getHeatLevelOf(level.getBlockState(pos.below()));
        activeHeat = heat == HeatLevel.SEETHING ? 2 : heat.isAtLeast(HeatLevel.FADING) ? 1 : 0;
        passiveHeat = heat == HeatLevel.SMOULDERING;
        hasWater = controller.tankInventory.getFluid().getFluid().isSame(Fluids.WATER) && controller.tankInventory.getFluidAmount() > 0;
        attachedEngines = 0;
        for (Direction direction : Direction.values()) {
            BlockState state = level.getBlockState(pos.relative(direction));
            if (state.getBlock() instanceof SteamEngineBlock && SteamEngineBlock.getFacing(state) == direction) attachedEngines++;
        }
    }

    public float getEngineEfficiency(int boilerSize) {
        if (!hasWater || attachedEngines == 0) return 0;
        if (activeHeat == 0) return passiveHeat ? 1 / 8f / attachedEngines : 0;
        int level = activeHeat * boilerSize;
        return attachedEngines <= level ? 1 : (float) level / attachedEngines;
    }
}
