// Stand-in for Minecraft 1.20.1's RenderType (SRG names).
package net.minecraft.client.renderer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds only a name and texture, with no shader or render state, unlike Minecraft's RenderType.
 */
public class RenderType {
    private static final Map<String, RenderType> CACHE = new ConcurrentHashMap<>();
    public final String name; public final ResourceLocation texture;
    private RenderType(String name, ResourceLocation texture) { this.name = name; this.texture = texture; }
    private static RenderType of(String name, ResourceLocation texture) { return CACHE.computeIfAbsent(name + "|" + texture, k -> new RenderType(name, texture)); }
    public static RenderType m_110431_(ResourceLocation texture) { return of("armor_cutout_no_cull", texture); }
    public static RenderType m_110458_(ResourceLocation texture) { return of("entity_cutout_no_cull", texture); }
    public static RenderType m_110473_(ResourceLocation texture) { return of("entity_translucent", texture); }
    public static RenderType m_110491_(ResourceLocation texture) { return of("outline", texture); }
    @Override public String toString() { return name + "[" + texture + "]"; }
}
