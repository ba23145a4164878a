// Stand-in for Create 6's DisplaySource.
package com.simibubi.create.api.behaviour.display;

import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.target.DisplayTargetStats;
import java.util.List;
import net.minecraft.network.chat.MutableComponent;

public abstract class DisplaySource {
    public abstract List<MutableComponent> provideText(DisplayLinkContext context, DisplayTargetStats stats);
}
