// Stand-in for Create 6's AnimatedKinetics.
package com.simibubi.create.compat.jei.category.animations;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import net.createmod.catnip.gui.element.GuiGameElement;

public abstract class AnimatedKinetics {
    public static GuiGameElement.GuiRenderBuilder defaultBlockElement(PartialModel partial) {
        return GuiGameElement.of(partial).rotateBlock(22.5, 22.5, 0);
    }
}
