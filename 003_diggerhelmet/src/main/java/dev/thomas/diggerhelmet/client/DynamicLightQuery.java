/*
 * Adjusts a packed light value for dynamic light sources once enabled by setActive. With Sodium
 * Dynamic Lights loaded it delegates through reflection; otherwise it raises the value from
 * DynamicLightingManager's level at the position. When inactive, or when the SDL lookup fails, the
 * input comes back unchanged.
 */
package dev.thomas.diggerhelmet.client;

import dev.thomas.diggerhelmet.DiggerHelmet;

import java.lang.reflect.Method;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.core.BlockPos;

public final class DynamicLightQuery {
    private DynamicLightQuery() {
    }

    /**
     * volatile so a flag set by one thread is seen by other threads calling applyDynamicLight.
     */
    private static volatile boolean active = false;

    private static boolean sdlChecked = false;
    private static Method sdlGetInstance = null;
    private static Method sdlCombine = null;
    private static Object sdlInstance = null;

    public static void setActive(boolean value) {
        active = value;
    }

    public static boolean isActive() {
        return active;
    }

    public static int applyDynamicLight(BlockPos pos, int packedLight) {
        if (!active) return packedLight;
        if (DiggerHelmet.isSDLLoaded()) {
            return applyViaSdl(pos, packedLight);
        }
        return applyViaFallback(pos, packedLight);
    }

    private static int applyViaSdl(BlockPos pos, int packedLight) {
        if (!ensureSdlReflection()) return packedLight;

        try {
            Object instance = sdlInstance;
            // The instance is fetched lazily and cached; a null result is not cached and is
            // fetched again on the next call.
            if (instance == null) {
                instance = sdlGetInstance.invoke(null);
                sdlInstance = instance;
            }
            if (instance == null) return packedLight;

            Object result = sdlCombine.invoke(instance, pos, packedLight);
            if (!(result instanceof Integer i)) return packedLight;
            return i;
        } catch (Throwable t) {
            // Clearing sdlCombine while sdlChecked stays true makes ensureSdlReflection return
            // false from now on, so one failure disables the SDL path.
            sdlCombine = null;
            return packedLight;
        }
    }

    private static boolean ensureSdlReflection() {
        if (sdlChecked) {
            return sdlCombine != null;
        }
        sdlChecked = true;
        try {
            Class<?> sdlClass = Class.forName("toni.sodiumdynamiclights.SodiumDynamicLights");
            sdlGetInstance = sdlClass.getMethod("get");
            sdlCombine = sdlClass.getMethod("getLightmapWithDynamicLight", BlockPos.class, int.class);
        } catch (Throwable t) {
            sdlGetInstance = null;
            sdlCombine = null;
        }
        return sdlCombine != null;
    }

    private static int applyViaFallback(BlockPos pos, int packedLight) {
        double dynamic = DynamicLightingManager.getDynamicLightLevelAt(pos);
        if (dynamic <= 0.0) return packedLight;

        int blockLevel = LightTexture.m_109883_(packedLight);
        if (dynamic > blockLevel) {
            // Example: dynamic 10.5 above a blockLevel of 8 gives luminance 168, which replaces
            // the low 20 bits of packedLight while the higher bits are kept.
            int luminance = (int)(dynamic * 16.0);
            packedLight &= ~0xFFFFF;
            packedLight |= (luminance & 0xFFFFF);
        }
        return packedLight;
    }
}
