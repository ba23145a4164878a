// Stand-in for GeckoLib 4's AnimationState.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimationState<T extends GeoAnimatable> {
    public final T animatable;
    public final float partialTick;
    private AnimationController<T> controller;

    public AnimationState(T animatable, float partialTick) { this.animatable = animatable; this.partialTick = partialTick; }

    public AnimationState<T> withController(AnimationController<T> controller) { this.controller = controller; return this; }

    public AnimationController<T> getController() { return controller; }
}
