/*
 * Checks the "flow_rate" display source registered in Create's display source registry. text(x)
 * asks it for text through a link context at (x, 0, 0) that shares the config tag, and returns the
 * first line as a string. A flow meter at x 1 holds a rate, a basin sits at x 2, and x 3 is empty.
 */
package com.bravorio.fluidlogistics.content.fluids.flowMeter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bravorio.fluidlogistics.FluidLogistics;
import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.api.registry.CreateRegistries;
import com.simibubi.create.content.processing.basin.BasinBlockEntity;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.target.DisplayTargetStats;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import org.junit.jupiter.api.Test;
import standin.neoforge.NeoForgeLauncher;

/** A display link reading a flow meter shows its rate; any other source shows 0. */
class FlowRateDisplaySourceTest {
    static { NeoForgeLauncher.start(); }
    final ServerLevel level = new ServerLevel();
    final CompoundTag config = new CompoundTag();

    /**
     * The source is looked up again on each call. DisplayTargetStats(1, 20) is the target size
     * passed with every request.
     */
    String text(int x) {
        var source = (DisplaySource) BuiltInRegistries.REGISTRY.get(CreateRegistries.DISPLAY_SOURCE.location()).get(FluidLogistics.asResource("flow_rate"));
        return source.provideText(new DisplayLinkContext(level, new BlockPos(x, 0, 0), config), new DisplayTargetStats(1, 20)).get(0).getString();
    }

    @Test
    void displayLinkShowsTheFlowMetersRate() {
        var meter = new FlowMeterBlockEntity(null, new BlockPos(1, 0, 0), null);
        meter.flowRate = 1234.5f;
        level.setBlockEntity(meter);
        level.setBlockEntity(new BasinBlockEntity(null, new BlockPos(2, 0, 0), null));
        // 1234.5 is shown with a grouping comma, one decimal place and the mB/t unit.
        assertEquals("1,234.5 mB/t", text(1));
        config.putString("Label", "Flow");
        // After a "Label" is set in the config, it prefixes every result. The basin and the empty
        // spot both show 0 with no unit.
        assertEquals("Flow 1,234.5 mB/t Flow 0 Flow 0", text(1) + " " + text(2) + " " + text(3));
    }
}
