// Stand-in for LambDynamicLights' DynamicLightHandler: how bright a light source is, and whether water puts it out.
package dev.lambdaurora.lambdynlights.api;

public interface DynamicLightHandler<T> {
    int getLuminance(T lightSource);

    default boolean isWaterSensitive(T lightSource) { return false; }
}
