// Stand-in for GeckoLib 4's RawAnimation: a list of named animation stages with their loop types.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<Stage> stages = new ArrayList<>();

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation then(String animationName, Animation.LoopType loopType) { stages.add(new Stage(animationName, loopType)); return this; }

    public List<Stage> getAnimationStages() { return stages; }

    public record Stage(String animationName, Animation.LoopType loopType) {}
}
