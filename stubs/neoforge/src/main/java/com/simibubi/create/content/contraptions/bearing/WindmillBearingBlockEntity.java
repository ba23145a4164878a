// Stand-in for Create 6's WindmillBearingBlockEntity.
package com.simibubi.create.content.contraptions.bearing;

import com.simibubi.create.foundation.gui.INamedIconOptions;

public class WindmillBearingBlockEntity {
    public enum RotationDirection implements INamedIconOptions {
        CLOCKWISE, COUNTER_CLOCKWISE;

        @Override
        public String getTranslationKey() { return "generic." + (this == CLOCKWISE ? "clockwise" : "counter_clockwise"); }
    }
}
