// Stand-in for GeckoLib 4's GeckoLibUtil.
package software.bernie.geckolib.util;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.*;

public final class GeckoLibUtil {
    /**
     * Always gives a singleton cache here, where GeckoLib gives a per-instance cache to entities
     * and block entities.
     */
    public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) { return new SingletonAnimatableInstanceCache(animatable); }
}
