// Stand-in for Minecraft 1.21.1's Level.
// with scheduled block ticks, a game-time counter and recorded sounds/particles. Ticked by tick().
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.BlockCapability;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));

    public record ScheduledTick(BlockPos pos, Block block, long time) {}

    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private long gameTime;
    private RegistryAccess registryAccess = RegistryAccess.BUILT_IN;
    public final List<String> sounds = new ArrayList<>();
    public final List<String> particles = new ArrayList<>();
    public final List<BlockPos> changedBlockEntities = new ArrayList<>();
    public final List<BlockPos> blockUpdatesSent = new ArrayList<>();
    public final List<BlockPos> invalidatedCapabilities = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        Bootstrap.bootStrap();
        this.dimension = dimension;
        this.isClientSide = isClientSide;
    }

    @Override public boolean isClientSide() { return isClientSide; }
    public ResourceKey<Level> dimension() { return dimension; }
    @Override public RegistryAccess registryAccess() { return registryAccess; }
    @Override public long getGameTime() { return gameTime; }
    /**
     * Always true here; Minecraft answers false where the chunk is not loaded.
     */
    public boolean isLoaded(BlockPos pos) { return true; }
    /**
     * Every level returns the same static manager; in Minecraft it belongs to the server.
     */
    public net.minecraft.world.item.crafting.RecipeManager getRecipeManager() { return net.minecraft.world.item.crafting.RecipeManager.LOADED; }

    /**
     * Unset positions give air at any height; Minecraft gives void air outside the build height.
     */
    @Override public BlockState getBlockState(BlockPos pos) { BlockState s = blocks.get(pos); return s != null ? s : Blocks.AIR.defaultBlockState(); }
    @Override public BlockEntity getBlockEntity(BlockPos pos) { BlockEntity be = blockEntities.get(pos); return be == null || be.isRemoved() ? null : be; }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }
    @Override public boolean setBlock(BlockPos pos, BlockState state, int flags) { return setBlock(pos, state, flags, 512); }
    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        boolean moving = (flags & Block.UPDATE_MOVE_BY_PISTON) != 0;
        if (!isClientSide) old.onRemove(this, pos, state, moving);
        else if (!state.is(old.getBlock()) && old.hasBlockEntity()) removeBlockEntity(pos);
        if (state.hasBlockEntity()) {
            BlockEntity be = blockEntities.get(pos);
            if (be == null || be.isRemoved()) {
                be = ((EntityBlock) state.getBlock()).newBlockEntity(pos, state);
                if (be != null) setBlockEntity(be);
            } else be.setBlockState(state);
        }
        if (!isClientSide) state.onPlace(this, pos, old, moving);
        if ((flags & Block.UPDATE_CLIENTS) != 0) sendBlockUpdated(pos, old, state, flags);
        if ((flags & Block.UPDATE_NEIGHBORS) != 0) {
            updateNeighborsAt(pos, old.getBlock());
            if (state.hasAnalogOutputSignal()) updateNeighbourForOutputSignal(pos, state.getBlock());
        }
        if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0 && recursionLeft > 0) {
            for (Direction d : Direction.values()) {
                BlockPos np = pos.relative(d);
                BlockState ns = getBlockState(np);
                BlockState updated = ns.updateShape(d.getOpposite(), state, this, np, pos);
                if (updated != ns) setBlock(np, updated, flags & ~Block.UPDATE_NEIGHBORS, recursionLeft - 1);
            }
        }
        return true;
    }
    public void setBlockEntity(BlockEntity be) {
        BlockPos pos = be.getBlockPos();
        BlockEntity previous = blockEntities.put(pos, be);
        if (previous != null && previous != be) previous.setRemoved();
        be.setLevel(this);
        be.clearRemoved();
        be.onLoad();
    }
    public void removeBlockEntity(BlockPos pos) { BlockEntity be = blockEntities.remove(pos); if (be != null) be.setRemoved(); }

    /**
     * Adds a duplicate when the position and block are already scheduled; Minecraft keeps only one
     * pending tick per position and block.
     */
    @Override public void scheduleTick(BlockPos pos, Block block, int delay) { scheduledTicks.add(new ScheduledTick(pos.immutable(), block, gameTime + delay)); }
    public boolean hasScheduledTick(BlockPos pos, Block block) { return scheduledTicks.stream().anyMatch(t -> t.pos().equals(pos) && t.block() == block); }
    public void blockEntityChanged(BlockPos pos) { changedBlockEntities.add(pos); }
    /**
     * Only records the position; Minecraft's server level sends the change to watching clients.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState old, BlockState now, int flags) { blockUpdatesSent.add(pos); }
    public void updateNeighborsAt(BlockPos pos, Block from) { for (Direction d : Direction.values()) neighborChanged(pos.relative(d), from, pos); }
    public void neighborChanged(BlockPos pos, Block from, BlockPos fromPos) { getBlockState(pos).handleNeighborChanged(this, pos, from, fromPos, false); }
    public void updateNeighbourForOutputSignal(BlockPos pos, Block from) { for (Direction d : Direction.Plane.HORIZONTAL) neighborChanged(pos.relative(d), from, pos); }
    /**
     * Returns only the block's own signal; Minecraft also counts strong power conducted through a
     * solid block at that position.
     */
    public int getSignal(BlockPos pos, Direction dir) { return getBlockState(pos).getSignal(this, pos, dir); }
    public int getBestNeighborSignal(BlockPos pos) { int best = 0; for (Direction d : Direction.values()) best = Math.max(best, getSignal(pos.relative(d), d)); return best; }
    public boolean hasNeighborSignal(BlockPos pos) { return getBestNeighborSignal(pos) > 0; }

    public <T, C> T getCapability(BlockCapability<T, C> cap, BlockPos pos, C context) { return cap.getCapability(this, pos, null, null, context); }
    public void invalidateCapabilities(BlockPos pos) { invalidatedCapabilities.add(pos); }

    public boolean addFreshEntity(Entity entity) {
        if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled()) return false;
        entity.setLevel(this);
        entities.add(entity);
        return true;
    }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, e -> true); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }

    @Override public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { playSound(player, pos.getX() + .5, pos.getY() + .5, pos.getZ() + .5, sound, source, volume, pitch); }
    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound.getLocation() + "@" + BlockPos.containing(x, y, z).toShortString() + " " + source.getName() + " v=" + volume + " p=" + pitch);
    }
    /**
     * Records the sound even on the server, where Minecraft's Level plays nothing.
     */
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) { playSound(null, x, y, z, sound, source, volume, pitch); }
    /**
     * Records the particle as text; Minecraft's Level shows nothing here unless it is the client
     * level.
     */
    @Override public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(BuiltInRegistries.PARTICLE_TYPE.getKey(particle.getType()) + " " + x + " " + y + " " + z + " " + dx + " " + dy + " " + dz);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        if (this instanceof ServerLevel server) {
            // Due ticks run in the order they were scheduled; Minecraft orders them by due time
            // and then priority.
            List<ScheduledTick> due = scheduledTicks.stream().filter(t -> t.time() <= gameTime).toList();
            scheduledTicks.removeAll(due);
            for (ScheduledTick t : due) { BlockState s = getBlockState(t.pos()); if (s.is(t.block())) s.tick(server, t.pos(), random); }
        }
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            if (be.isRemoved() || getBlockEntity(be.getBlockPos()) != be) continue;
            BlockState s = be.getBlockState();
            if (!(s.getBlock() instanceof EntityBlock eb)) continue;
            BlockEntityTicker ticker = eb.getTicker(this, s, be.getType());
            if (ticker != null) ticker.tick(this, be.getBlockPos(), s, be);
        }
        for (Entity e : new ArrayList<>(entities)) if (!e.isRemoved()) e.tick();
        entities.removeIf(Entity::isRemoved);
    }
}
