// Stand-in for GeckoLib 4's AnimationController.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    protected final T animatable;
    protected final String name;
    protected final int transitionLength;
    protected final AnimationStateHandler<T> stateHandler;
    protected RawAnimation currentRawAnimation;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable; this.name = name; this.transitionLength = transitionTickTime; this.stateHandler = animationHandler;
    }

    public String getName() { return name; }

    /**
     * Only stores the animation; unlike GeckoLib, nothing here plays its stages.
     */
    public void setAnimation(RawAnimation rawAnimation) { currentRawAnimation = rawAnimation; }

    public PlayState handleAnimationState(AnimationState<T> state) { return stateHandler.handle(state.withController(this)); }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
