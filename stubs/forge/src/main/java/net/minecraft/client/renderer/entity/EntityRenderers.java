// Stand-in for Minecraft 1.20.1's EntityRenderers (SRG names).
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.world.entity.*;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    public static <T extends Entity> void m_174036_(EntityType<? extends T> type, EntityRendererProvider<T> provider) { PROVIDERS.put(type, provider); }
    public static Map<EntityType<?>, EntityRenderer<?>> m_174049_(EntityRendererProvider.Context context) {
        Map<EntityType<?>, EntityRenderer<?>> out = new HashMap<>();
        // Errors pass through unwrapped; Minecraft rethrows them naming the entity type.
        PROVIDERS.forEach((type, provider) -> out.put(type, provider.m_174009_(context)));
        return out;
    }
}
