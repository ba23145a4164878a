// Stand-in for Catnip's SpriteShifter.
package net.createmod.catnip.render;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;

public final class SpriteShifter {
    private static final Map<String, SpriteShiftEntry> ENTRY_CACHE = new ConcurrentHashMap<>();

    private SpriteShifter() {}

    public static SpriteShiftEntry get(ResourceLocation original, ResourceLocation target) {
        return ENTRY_CACHE.computeIfAbsent(original + "->" + target, k -> {
            SpriteShiftEntry entry = new SpriteShiftEntry();
            entry.set(original, target);
            return entry;
        });
    }
}
