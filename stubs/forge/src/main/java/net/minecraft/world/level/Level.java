// Stand-in for Minecraft 1.20.1's Level (SRG names).
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.*;

public class Level implements LevelAccessor {
    private static final float[] MOON_BRIGHTNESS = {1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F};
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final boolean f_46443_;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<Object[]> sounds = new ArrayList<>(), particles = new ArrayList<>(), scheduledTicks = new ArrayList<>();
    public Difficulty difficulty = Difficulty.NORMAL;
    public Holder<Biome> biome = Holder.m_205709_(new Biome());
    public RecipeManager recipeManager = MinecraftServer.RECIPES;
    public long gameTime, dayTime;
    private final ChunkSource chunkSource = new ChunkSource(new LevelLightEngine(this));

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public boolean m_5776_() { return f_46443_; }
    public MinecraftServer m_7654_() { return null; }
    public RecipeManager m_7465_() { return recipeManager; }
    public ChunkSource m_7726_() { return chunkSource; }
    public Difficulty m_46791_() { return difficulty; }
    /**
     * Every position gets the same biome here, unlike Minecraft.
     */
    public Holder<Biome> m_204166_(BlockPos pos) { return biome; }
    public long m_46467_() { return gameTime; }
    public int m_46941_() { return (int) (Math.floorMod(dayTime / 24000L, 8L)); }
    public float m_46940_() { return MOON_BRIGHTNESS[m_46941_()]; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return setBlock(pos, state, flags, 512); }
    private boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        // Unlike Minecraft, the old and new states get no removal or placement callbacks here.
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        chunkSource.m_7827_().m_7174_(pos);
        if ((flags & 1) != 0) for (Direction d : Direction.values()) { BlockPos n = pos.m_121945_(d); m_8055_(n).m_60690_(this, n, state.m_60734_(), pos, false); }
        if ((flags & 16) == 0 && recursionLeft > 0) for (Direction d : Direction.values()) {
            BlockPos n = pos.m_121945_(d); BlockState ns = m_8055_(n);
            if (ns.m_60795_()) continue;
            BlockState updated = ns.m_60728_(d.m_122424_(), state, this, n, pos);
            if (updated != ns && m_8055_(n) == ns) {
                if (updated.m_60795_()) { if (!f_46443_) m_46961_(n, (flags & 32) == 0); }
                else setBlock(n, updated, flags & ~33, recursionLeft - 1);
            }
        }
        return true;
    }
    public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop && this instanceof ServerLevel server) {
            LootParams.Builder params = new LootParams.Builder(server);
            // Unlike Minecraft, no break sound or particles are produced, and each drop spawns at
            // the exact block centre with no random offset.
            for (ItemStack stack : state.m_60734_().m_49635_(state, params))
                m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
        }
        return m_7731_(pos, m_6425_(pos).m_76188_(), 3);
    }
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) { scheduledTicks.add(new Object[]{pos, fluid, gameTime + delay}); }

    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entities.add(entity);
        return true;
    }
    public void removeEntity(Entity entity) { if (entities.remove(entity)) MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(entity, this)); }
    public List<Entity> m_6249_(Entity except, AABB area, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) if (e != except && e.m_20191_().m_82381_(area) && filter.test(e)) out.add(e);
        return out;
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }
    /**
     * Only records the sound in sounds; nothing is played or sent to players.
     */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(new Object[]{sound, source, x, y, z, volume, pitch, player}); }
    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) { particles.add(new Object[]{type, x, y, z, dx, dy, dz}); }

    /**
     * Any stored block higher in the same column hides the sky here, whatever its shape; Minecraft
     * decides from sky light.
     */
    public boolean m_45527_(BlockPos pos) {
        for (BlockPos p : blocks.keySet()) if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() > pos.m_123342_()) return false;
        return true;
    }
    /**
     * A straight-line ramp on day time that ignores rain and thunder, where Minecraft uses a
     * cosine curve and weather.
     */
    public int m_7445_() {
        long t = Math.floorMod(dayTime, 24000L);
        if (t < 12000) return 0;
        if (t < 13000) return (int) ((t - 12000) * 11 / 1000);
        if (t < 23000) return 11;
        return (int) ((24000 - t) * 11 / 1000);
    }
    /**
     * Sky light is only 15 or 0 here, with no sideways spread or dimming.
     */
    public int m_45517_(LightLayer layer, BlockPos pos) { if (layer == LightLayer.SKY) return m_45527_(pos) ? 15 : 0; chunkSource.m_7827_().m_9323_(); return chunkSource.m_7827_().blockEngine.m_7768_(pos); }
    public int m_46803_(BlockPos pos) { return Math.max(m_45517_(LightLayer.SKY, pos) - m_7445_(), m_45517_(LightLayer.BLOCK, pos)); }

    public BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 from = ctx.m_45702_(), to = ctx.m_45693_();
        BlockHitResult best = null; double bestDist = Double.MAX_VALUE;
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.m_123341_() + 1 < Math.min(from.f_82479_, to.f_82479_) || p.m_123341_() > Math.max(from.f_82479_, to.f_82479_)
                || p.m_123342_() + 1 < Math.min(from.f_82480_, to.f_82480_) || p.m_123342_() > Math.max(from.f_82480_, to.f_82480_)
                || p.m_123343_() + 1 < Math.min(from.f_82481_, to.f_82481_) || p.m_123343_() > Math.max(from.f_82481_, to.f_82481_)) continue;
            for (AABB box : ctx.m_45694_(e.getValue(), this, p).m_83299_()) {
                AABB b = box.m_82386_(p.m_123341_(), p.m_123342_(), p.m_123343_());
                Optional<Vec3> hit = b.m_82371_(from, to);
                if (hit.isPresent() && from.m_82557_(hit.get()) < bestDist) { bestDist = from.m_82557_(hit.get()); best = new BlockHitResult(hit.get(), face(b, hit.get()), p, false); }
            }
        }
        // A miss here always faces UP, while Minecraft faces it toward the ray's start.
        return best != null ? best : BlockHitResult.m_82426_(to, Direction.UP, BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
    }
    private static Direction face(AABB b, Vec3 h) {
        double[] dist = {h.f_82480_ - b.f_82289_, b.f_82292_ - h.f_82480_, h.f_82481_ - b.f_82290_, b.f_82293_ - h.f_82481_, h.f_82479_ - b.f_82288_, b.f_82291_ - h.f_82479_};
        int best = 0; for (int i = 1; i < 6; i++) if (Math.abs(dist[i]) < Math.abs(dist[best])) best = i;
        return Direction.values()[best];
    }

    public void tick() {
        gameTime++; dayTime++;
        chunkSource.m_7827_().m_9323_();
        // Due ticks are only dropped; unlike Minecraft, no fluid tick runs for them.
        scheduledTicks.removeIf(t -> (long) t[2] <= gameTime);
        for (Entity e : new ArrayList<>(entities)) if (!e.m_213877_()) e.m_8119_();
        for (Entity e : new ArrayList<>(entities)) if (e.m_213877_()) removeEntity(e);
    }
}
