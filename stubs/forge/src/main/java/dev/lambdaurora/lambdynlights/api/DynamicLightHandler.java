// Stand-in for LambDynamicLights' DynamicLightHandler.
package dev.lambdaurora.lambdynlights.api;

public interface DynamicLightHandler<T> {
    int getLuminance(T lightSource);

    default boolean isWaterSensitive(T lightSource) { return false; }
}
