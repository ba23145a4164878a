/*
 * Feeds a display link a single line with a flow meter's current flow rate in mB/t.
 */
package com.bravorio.fluidlogistics.content.fluids.flowMeter;

import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.source.NumericSingleLineDisplaySource;
import com.simibubi.create.content.redstone.displayLink.target.DisplayTargetStats;
import com.simibubi.create.foundation.utility.CreateLang;

import net.minecraft.network.chat.MutableComponent;

public class FlowRateDisplaySource extends NumericSingleLineDisplaySource {

    @Override
    protected MutableComponent provideLine(DisplayLinkContext context, DisplayTargetStats stats) {
        // When the linked source block entity is not a flow meter, the line shows a copy of the
        // shared ZERO component. The copy keeps the caller from changing the shared constant.
        if (context.getSourceBlockEntity() instanceof FlowMeterBlockEntity flowMeter) {
            return CreateLang.number(flowMeter.getFlowRate())
                    .space()
                    .text("mB/t")
                    .component();
        }
        return ZERO.copy();
    }

    @Override
    protected boolean allowsLabeling(DisplayLinkContext context) {
        return true;
    }
}
