// Stand-in for Create 6's NumericSingleLineDisplaySource.
package com.simibubi.create.content.redstone.displayLink.source;

import net.minecraft.network.chat.*;

public abstract class NumericSingleLineDisplaySource extends SingleLineDisplaySource {
    protected static final MutableComponent ZERO = Component.literal("0");
}
