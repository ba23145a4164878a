// Stand-in for Catnip's LerpedFloat.
package net.createmod.catnip.animation;

import net.minecraft.util.Mth;

public class LerpedFloat {
    protected final boolean angular;
    protected float previousValue, value, chaseTarget, chaseSpeed;
    protected Chaser chaseFunction;

    protected LerpedFloat(boolean angular) { this.angular = angular; }

    public static LerpedFloat linear() { return new LerpedFloat(false); }

    public static LerpedFloat angular() { return new LerpedFloat(true); }

    public LerpedFloat startWithValue(double value) {
        this.previousValue = this.value = this.chaseTarget = (float) value;
        return this;
    }

    public LerpedFloat chase(double target, double speed, Chaser function) {
        this.chaseTarget = (float) target;
        this.chaseSpeed = (float) speed;
        this.chaseFunction = function;
        return this;
    }

    public void tickChaser() {
        previousValue = value;
        if (chaseFunction == null) return;
        float target = angular ? value + Mth.wrapDegrees(chaseTarget - value) : chaseTarget;
        value = chaseFunction.chase(value, chaseSpeed, target);
    }

    public float getValue() { return value; }

    public float getValue(float partialTicks) {
        float delta = angular ? Mth.wrapDegrees(value - previousValue) : value - previousValue;
        return previousValue + delta * partialTicks;
    }

    public interface Chaser {
        Chaser EXP = (current, speed, target) -> (float) (current + (target - current) * speed);
        Chaser LINEAR = (current, speed, target) -> (float) (current + Mth.clamp(target - current, -speed, speed));

        float chase(double current, double speed, double target);
    }
}
