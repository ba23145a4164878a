// Stand-in for Create 6's NumericSingleLineDisplaySource: a single-line source showing a number.
package com.simibubi.create.content.redstone.displayLink.source;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public abstract class NumericSingleLineDisplaySource extends SingleLineDisplaySource {
    protected static final MutableComponent ZERO = Component.literal("0");
}
