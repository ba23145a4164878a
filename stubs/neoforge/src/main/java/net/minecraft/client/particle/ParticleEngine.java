// Stand-in for Minecraft 1.21.1's ParticleEngine.
package net.minecraft.client.particle;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();

    public ParticleEngine() {
        // Only these four game types have providers here, each making a plain opaque particle; the
        // game registers every type with its own particle class.
        for (ParticleType<?> vanilla : List.of(ParticleTypes.SMOKE, ParticleTypes.LARGE_SMOKE, ParticleTypes.FLAME, ParticleTypes.SOUL_FIRE_FLAME))
            providers.put(vanilla, (ParticleProvider<ParticleOptions>) (o, level, x, y, z, dx, dy, dz) -> new Plain(level, x, y, z, dx, dy, dz));
    }

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) { providers.put(type, registration.create(new Sprites(BuiltInRegistries.PARTICLE_TYPE.getKey(type)))); }

    @SuppressWarnings("unchecked")
    public Particle createParticle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.getType());
        if (provider == null) return null;
        Particle p = provider.createParticle(options, Minecraft.getInstance().level, x, y, z, dx, dy, dz);
        if (p != null) particles.add(p);
        return p;
    }
    /**
     * Appends at once here; the game queues new particles and moves them into the live list on its
     * next tick.
     */
    public void add(Particle particle) { particles.add(particle); }
    public void tick() { for (Particle p : new ArrayList<>(particles)) p.tick(); particles.removeIf(p -> !p.isAlive()); }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> { ParticleProvider<T> create(SpriteSet sprites); }

    static final class Sprites implements SpriteSet {
        private final List<TextureAtlasSprite> frames = new ArrayList<>();
        // One sprite per texture that the particle description assets/<ns>/particles/<path>.json lists, as the resource load builds it.
        Sprites(ResourceLocation id) {
            try (InputStream in = ParticleEngine.class.getClassLoader().getResourceAsStream("assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json")) {
                if (in == null) throw new IllegalStateException("Missing texture list for particle " + id);
                for (JsonElement texture : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("textures"))
                    frames.add(new TextureAtlasSprite(TextureAtlas.LOCATION_PARTICLES, ResourceLocation.parse(texture.getAsString())));
            } catch (IOException e) { throw new UncheckedIOException(e); }
        }
        public TextureAtlasSprite get(int age, int lifetime) { return frames.get(lifetime <= 0 ? 0 : Math.min(frames.size() - 1, age * (frames.size() - 1) / lifetime)); }
        public TextureAtlasSprite get(RandomSource random) { return frames.get(random.nextInt(frames.size())); }
    }

    static final class Plain extends TextureSheetParticle {
        Plain(ClientLevel level, double x, double y, double z, double dx, double dy, double dz) { super(level, x, y, z, dx, dy, dz); }
        public ParticleRenderType getRenderType() { return ParticleRenderType.PARTICLE_SHEET_OPAQUE; }
    }
}
