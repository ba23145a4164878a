// Stand-in for Sodium Dynamic Lights.
package toni.sodiumdynamiclights;

import dev.lambdaurora.lambdynlights.api.*;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;

public class SodiumDynamicLights {
    private static SodiumDynamicLights instance;
    public final DynamicLightsConfig config = new DynamicLightsConfig();
    public final List<Entity> lightSources = new CopyOnWriteArrayList<>();

    public static SodiumDynamicLights get() {
        if (instance == null) instance = new SodiumDynamicLights();
        return instance;
    }

    public int getLightSourcesCount() { return lightSources.size(); }

    // Light falls off linearly to 0 at 7.75 blocks; when brighter than the block light, it replaces the low 20 bits (block part).
    @SuppressWarnings("unchecked")
    public int getLightmapWithDynamicLight(BlockPos pos, int lightmap) {
        if (!config.getEntitiesLightSource().get()) return lightmap;
        double dynamic = 0;
        for (Entity entity : lightSources) {
            if (entity == Minecraft.m_91087_().f_91074_ && !config.getSelfLightSource().get()) continue;
            DynamicLightHandler<Entity> handler = DynamicLightHandlers.getDynamicLightHandler((EntityType<Entity>) entity.m_6095_());
            if (handler == null) continue;
            double dx = entity.m_20185_() - (pos.m_123341_() + 0.5), dy = entity.m_20186_() - (pos.m_123342_() + 0.5), dz = entity.m_20189_() - (pos.m_123343_() + 0.5);
            // Here luminance is read from the entity type's handler on every call, whereas
            // LambDynamicLights reads each light source's stored luminance, which it updates each
            // tick.
            dynamic = Math.max(dynamic, handler.getLuminance(entity) * (1.0 - Math.sqrt(dx * dx + dy * dy + dz * dz) / 7.75));
        }
        if (dynamic <= ((lightmap & 0xFFFF) >> 4)) return lightmap;
        return (lightmap & ~0xFFFFF) | ((int) (dynamic * 16.0) & 0xFFFFF);
    }
}
