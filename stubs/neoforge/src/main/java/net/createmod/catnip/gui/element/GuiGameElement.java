// Stand-in for Catnip's GuiGameElement.
package net.createmod.catnip.gui.element;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import java.util.*;
import net.minecraft.client.gui.GuiGraphics;

public final class GuiGameElement {
    public static final List<String> RENDERED = new ArrayList<>();

    private GuiGameElement() {}

    public static GuiRenderBuilder of(PartialModel partial) { return new GuiRenderBuilder(String.valueOf(partial.modelLocation())); }

    public static final class GuiRenderBuilder {
        private final String what;
        private double scale = 1, x, y, z, rotX, rotY, rotZ, blockX, blockY, blockZ;

        GuiRenderBuilder(String what) { this.what = what; }

        public GuiRenderBuilder scale(double scale) { this.scale = scale; return this; }

        public GuiRenderBuilder atLocal(double x, double y, double z) { this.x = x; this.y = y; this.z = z; return this; }

        public GuiRenderBuilder rotate(double x, double y, double z) { rotX = x; rotY = y; rotZ = z; return this; }

        public GuiRenderBuilder rotateBlock(double x, double y, double z) { blockX = x; blockY = y; blockZ = z; return this; }

        /**
         * This stub only appends a line of text describing the element to RENDERED and draws
         * nothing, unlike Catnip, which renders the model into the GUI.
         */
        public void render(GuiGraphics graphics) {
            RENDERED.add(what + " scale=" + scale + " local=(" + x + "," + y + "," + z + ") rotate=(" + rotX + "," + rotY + "," + rotZ
                + ") block=(" + blockX + "," + blockY + "," + blockZ + ")");
        }
    }
}
