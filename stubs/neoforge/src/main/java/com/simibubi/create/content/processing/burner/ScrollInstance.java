// Stand-in for Create 6's ScrollInstance.
package com.simibubi.create.content.processing.burner;

import dev.engine_room.flywheel.api.instance.*;
import dev.engine_room.flywheel.lib.instance.*;
import net.createmod.catnip.render.SpriteShiftEntry;
import net.minecraft.core.Vec3i;
import org.joml.Quaternionf;

public class ScrollInstance extends AbstractInstance implements FlatLit {
    public float x, y, z;
    public final Quaternionf rotation = new Quaternionf();
    public float speedU, speedV;
    public SpriteShiftEntry spriteShift;
    public int light;

    public ScrollInstance(InstanceType<?> type, InstanceHandle handle) { super(type, handle); }

    public ScrollInstance position(Vec3i pos) {
        x = pos.getX();
        y = pos.getY();
        z = pos.getZ();
        return this;
    }

    /**
     * Only stores the entry; Create's version also derives the shader's scroll offsets and scales
     * from it.
     */
    public ScrollInstance setSpriteShift(SpriteShiftEntry spriteShift) { this.spriteShift = spriteShift; return this; }

    public ScrollInstance speed(float speedU, float speedV) {
        this.speedU = speedU;
        this.speedV = speedV;
        return this;
    }

    @Override
    public ScrollInstance light(int packedLight) { light = packedLight; return this; }
}
