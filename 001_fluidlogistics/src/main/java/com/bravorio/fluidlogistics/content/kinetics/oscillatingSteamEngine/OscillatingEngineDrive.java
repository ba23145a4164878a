/*
 * Lets one powered shaft run from up to two oscillating steam engines on the faces perpendicular
 * to its axis, keeping each engine's efficiency in a map keyed by direction. On the server, tick
 * rescans those neighbours, picks one movement direction and pushes it to every tracked engine.
 * Then recalculate turns the map into the shaft's own enginePos, engineEfficiency and capacityKey
 * fields and asks the shaft to regenerate its rotation. The drive is reached by casting the shaft
 * to OscillatingEngineShaft, and the map is saved under its own NBT key.
 */
package com.bravorio.fluidlogistics.content.kinetics.oscillatingSteamEngine;

import com.simibubi.create.api.stress.BlockStressValues;
import com.simibubi.create.content.kinetics.simpleRelays.ShaftBlock;
import com.simibubi.create.content.kinetics.steamEngine.PoweredShaftBlockEntity;
import com.bravorio.fluidlogistics.registry.AllBlocks;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class OscillatingEngineDrive {

    private static final String NBT_KEY = "FluidLogisticsOscillatingEngines";

    /**
     * Once this many engines are tracked, tick and canConnect ignore any further engines until a
     * slot frees up.
     */
    private static final int MAX_ENGINES = 2;

    private final PoweredShaftBlockEntity shaft;
    /**
     * Keys are only directions perpendicular to the shaft axis, and values are the efficiencies
     * last reported by each engine.
     */
    private final Map<Direction, Float> engines = new EnumMap<>(Direction.class);
    /**
     * Becomes true in connect, and recalculate and read then keep it equal to whether any engine
     * is tracked.
     */
    private boolean active;
    /**
     * Sum of efficiency times one engine's stress capacity, cached by recalculate and restored by
     * read.
     */
    private float capacity;

    public OscillatingEngineDrive(PoweredShaftBlockEntity shaft) {
        this.shaft = shaft;
    }

    public static OscillatingEngineDrive of(PoweredShaftBlockEntity shaft) {
        return ((OscillatingEngineShaft) shaft).fluidlogistics$getOscillatingDrive();
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Maps a position to the perpendicular face it sits on, or null for a non-adjacent position or
     * one along the axis. For example, with the shaft at 0,0,0 on the X axis, 0,1,0 gives UP and
     * 1,0,0 gives null.
     */
    private Direction slot(BlockPos pos) {
        BlockPos offset = pos.subtract(shaft.getBlockPos());
        for (Direction direction : Direction.values()) {
            if (direction.getAxis() == shaft.getBlockState()
                    .getValue(ShaftBlock.AXIS))
                continue;
            if (offset.equals(new BlockPos(direction.getNormal())))
                return direction;
        }
        return null;
    }

    /**
     * Accepts only an oscillating engine block in a loaded perpendicular slot whose shaft position
     * is this shaft and which is valid for this shaft's state.
     */
    public boolean isEngine(BlockPos pos) {
        Level level = shaft.getLevel();
        if (level == null || slot(pos) == null || !level.isLoaded(pos))
            return false;
        BlockState state = level.getBlockState(pos);
        return state.getBlock() instanceof OscillatingSteamEngineBlock
                && OscillatingSteamEngineBlock.getShaftPos(state, pos).equals(shaft.getBlockPos())
                && OscillatingSteamEngineBlock.isShaftValid(state, shaft.getBlockState());
    }

    public boolean canConnect(BlockPos pos) {
        // Needs the shaft past its initial ticks and free of a regular engine unless this drive
        // already runs it. The client can only confirm engines already tracked, and only the
        // server adds a new one while fewer than MAX_ENGINES are tracked.
        return shaft.initialTicks == 0 && isEngine(pos) && (active || shaft.enginePos == null)
                && (contains(pos) || !shaft.getLevel().isClientSide && engines.size() < MAX_ENGINES);
    }

    public boolean contains(BlockPos pos) {
        Direction direction = slot(pos);
        return direction != null && engines.containsKey(direction);
    }

    public float getEfficiency(BlockPos pos) {
        Direction direction = slot(pos);
        return direction == null ? 0 : engines.getOrDefault(direction, 0.0f);
    }

    /**
     * Splits the shaft's added stress capacity times its absolute speed among the engines by
     * efficiency. For example, with efficiencies 0.5 and 1.0, the 0.5 engine gets one third.
     */
    public float getStressContribution(BlockPos pos) {
        float efficiency = getEfficiency(pos);
        if (efficiency <= 0 || shaft.getTheoreticalSpeed() == 0)
            return 0;
        float total = 0;
        for (float currentEfficiency : engines.values())
            total += currentEfficiency;
        return shaft.calculateAddedStressCapacity() * Math.abs(shaft.getGeneratedSpeed()) * (efficiency / total);
    }

    /**
     * The connector goes to the first live tracked engine in Direction order. With more than one
     * live engine, each one's linkage scale shrinks by its index among the perpendicular faces, so
     * no two share a size.
     */
    public RenderLayout getRenderLayout(BlockPos pos) {
        Direction engineSlot = slot(pos);
        if (engineSlot == null || !engines.containsKey(engineSlot))
            return RenderLayout.DISCONNECTED;
        Direction owner = null;
        int count = 0;
        int slotIndex = 0;
        int engineIndex = 0;
        for (Direction direction : Direction.values()) {
            if (direction.getAxis() == shaft.getBlockState()
                    .getValue(ShaftBlock.AXIS))
                continue;
            BlockPos enginePos = shaft.getBlockPos().relative(direction);
            if (engines.containsKey(direction) && isEngine(enginePos)
                    && shaft.getLevel().getBlockEntity(enginePos) instanceof OscillatingSteamEngineBlockEntity engine
                    && !engine.isRemoved()) {
                if (owner == null)
                    owner = direction;
                count++;
            }
            if (direction == engineSlot)
                engineIndex = slotIndex;
            slotIndex++;
        }
        // On a Y-axis shaft the faces in order are NORTH, SOUTH, WEST and EAST, so a SOUTH engine
        // has index 1 and scale 1 - 2/512 = 0.99609375.
        return new RenderLayout(owner == engineSlot, count > 1 ? 1.0f - (engineIndex + 1) / 512.0f : 1.0f);
    }

    public record RenderLayout(boolean connector, float linkageScale) {
        public static final RenderLayout DISCONNECTED = new RenderLayout(false, 1.0f);
    }

    public void connect(BlockPos pos) {
        // Only the first connection goes through here; once the drive is active, tick picks up
        // further engines by itself.
        if (active || !canConnect(pos) || shaft.getLevel().isClientSide)
            return;
        active = true;
        // Clearing the shaft's single-engine position and direction lets tick choose the direction
        // afresh from the engines.
        shaft.enginePos = null;
        shaft.movementDirection = 0;
        tick();
    }

    public void tick() {
        Level level = shaft.getLevel();
        if (!active || level == null || level.isClientSide)
            return;

        // Snapshots of the map and direction let recalculate know whether this scan changed
        // anything.
        Map<Direction, Float> previous = new EnumMap<>(engines);
        int previousDirection = shaft.movementDirection;
        OscillatingSteamEngineBlockEntity first = null;
        float firstEfficiency = 0;

        for (Direction direction : Direction.values()) {
            if (direction.getAxis() == shaft.getBlockState()
                    .getValue(ShaftBlock.AXIS)) {
                engines.remove(direction);
                continue;
            }
            BlockPos pos = shaft.getBlockPos().relative(direction);
            // An engine in an unloaded chunk keeps its stored efficiency, and is neither refreshed
            // nor dropped.
            if (!level.isLoaded(pos))
                continue;
            if (!isEngine(pos)) {
                engines.remove(direction);
                continue;
            }
            if (!engines.containsKey(direction) && engines.size() >= MAX_ENGINES)
                continue;

            // Each engine's new efficiency comes from its previous one. A slot whose block entity
            // is gone keeps the old value.
            float efficiency = engines.getOrDefault(direction, 0.0f);
            if (level.getBlockEntity(pos) instanceof OscillatingSteamEngineBlockEntity engine && !engine.isRemoved()) {
                efficiency = engine.getEngineEfficiency(efficiency);
                // The first live engine leads, unless it reports zero efficiency and a later one
                // reports more than zero.
                if (first == null || efficiency > 0 && firstEfficiency == 0) {
                    first = engine;
                    firstEfficiency = efficiency;
                }
            }
            engines.put(direction, efficiency);
        }

        // A shaft turned by another source follows the sign of its speed. Otherwise a direction
        // once chosen is kept, and a new one comes from the leading engine.
        if (shaft.hasSource() && shaft.getTheoreticalSpeed() != 0)
            shaft.movementDirection = shaft.getTheoreticalSpeed() > 0 ? 1 : -1;
        else if (shaft.movementDirection == 0 && first != null)
            shaft.movementDirection = first.getShaftDirection();
        synchronizeDirections();
        recalculate(!previous.equals(engines) || previousDirection != shaft.movementDirection);
    }

    public void setDirection(BlockPos pos, int direction) {
        // A single engine may steer the shaft only on the server, and only when nothing else
        // drives the shaft.
        if (!active || !contains(pos) || shaft.getLevel().isClientSide || shaft.hasSource())
            return;
        if (shaft.movementDirection == direction)
            return;
        shaft.movementDirection = direction;
        synchronizeDirections();
        recalculate(true);
    }

    private void synchronizeDirections() {
        // A zero direction means none has been chosen yet, so the engines are left as they are.
        if (shaft.movementDirection == 0)
            return;
        Level level = shaft.getLevel();
        for (Direction direction : engines.keySet()) {
            BlockPos pos = shaft.getBlockPos().relative(direction);
            if (!level.isLoaded(pos))
                continue;
            if (level.getBlockEntity(pos) instanceof OscillatingSteamEngineBlockEntity engine
                    && !engine.isRemoved())
                engine.followShaftDirection(shaft.movementDirection);
        }
    }

    /**
     * Server only; the shaft is recalculated only when a tracked engine was actually dropped.
     */
    public void remove(BlockPos pos) {
        if (shaft.getLevel() == null || shaft.getLevel().isClientSide)
            return;
        Direction direction = slot(pos);
        if (direction != null && engines.remove(direction) != null)
            recalculate(true);
    }

    private void recalculate(boolean changed) {
        float previousCapacity = capacity;
        float previousEfficiency = shaft.engineEfficiency;
        boolean wasActive = active;

        capacity = 0;
        float maximumEfficiency = 0;
        // Every engine counts with the oscillating engine block's stress capacity, scaled by its
        // efficiency. For example, efficiencies 1.0 and 0.5 give 1.5 times that capacity, and the
        // shaft's efficiency becomes the maximum, 1.0.
        float engineCapacity = (float) BlockStressValues.getCapacity(AllBlocks.OSCILLATING_STEAM_ENGINE.get());
        for (float efficiency : engines.values()) {
            capacity += efficiency * engineCapacity;
            maximumEfficiency = Math.max(maximumEfficiency, efficiency);
        }

        active = !engines.isEmpty();

        shaft.enginePos = null;
        shaft.engineEfficiency = maximumEfficiency;
        shaft.capacityKey = active ? AllBlocks.OSCILLATING_STEAM_ENGINE.get() : null;

        // When the last engine goes, a block tick is scheduled on the shaft one game tick later.
        if (wasActive && !active)
            shaft.getLevel().scheduleTick(shaft.getBlockPos(), shaft.getBlockState().getBlock(), 1);
        // Mth.equal compares the floats with a tolerance, so tiny float drift alone does not mark
        // the shaft changed or restart its rotation.
        if (changed || wasActive != active || !Mth.equal(previousCapacity, capacity)
                || !Mth.equal(previousEfficiency, maximumEfficiency)) {
            shaft.setChanged();
            shaft.updateGeneratedRotation();
        }
    }

    public float getCombinedCapacity() {
        return capacity;
    }

    public void write(CompoundTag tag) {
        // An inactive drive removes its key, so an empty or old map is never saved.
        if (!active) {
            tag.remove(NBT_KEY);
            return;
        }
        CompoundTag data = new CompoundTag();
        for (Map.Entry<Direction, Float> entry : engines.entrySet())
            data.putFloat(entry.getKey().getName(), entry.getValue());
        data.putFloat("Capacity", capacity);
        tag.put(NBT_KEY, data);
    }

    public void read(CompoundTag tag) {
        engines.clear();
        capacity = 0;
        float maximumEfficiency = 0;

        if (tag.contains(NBT_KEY)) {
            CompoundTag data = tag.getCompound(NBT_KEY);
            for (Direction direction : Direction.values()) {
                if (direction.getAxis() == shaft.getBlockState()
                        .getValue(ShaftBlock.AXIS))
                    continue;
                if (!data.contains(direction.getName()))
                    continue;
                // Stored efficiencies are clamped to 0..1, and faces along the axis are ignored
                // even if saved.
                float efficiency = Mth.clamp(data.getFloat(direction.getName()), 0, 1);
                engines.put(direction, efficiency);
                maximumEfficiency = Math.max(maximumEfficiency, efficiency);
            }
            // The saved capacity is restored as stored, not rebuilt from the efficiencies.
            capacity = Math.max(0, data.getFloat("Capacity"));
        } else if (shaft.enginePos != null && shaft.capacityKey instanceof OscillatingSteamEngineBlock) {
            Direction direction = slot(shaft.getBlockPos().subtract(shaft.enginePos));
            if (direction != null) {
                maximumEfficiency = Mth.clamp(shaft.engineEfficiency, 0, 1);
                engines.put(direction, maximumEfficiency);
                capacity = maximumEfficiency * (float) BlockStressValues.getCapacity(shaft.capacityKey);
            }
        }

        active = !engines.isEmpty();
        if (active) {
            shaft.enginePos = null;
            shaft.engineEfficiency = maximumEfficiency;
            shaft.capacityKey = AllBlocks.OSCILLATING_STEAM_ENGINE.get();
        } else {
            capacity = 0;
            // capacityKey is cleared only when the shaft has no regular engine, so that engine's
            // state is left alone.
            if (shaft.enginePos == null)
                shaft.capacityKey = null;
        }
    }
}
