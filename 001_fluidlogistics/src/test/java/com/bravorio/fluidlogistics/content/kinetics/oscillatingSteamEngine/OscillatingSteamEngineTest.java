/*
 * Tests oscillating steam engines that share one Create powered shaft through
 * OscillatingEngineDrive. world() builds a row along x: a Z-axis shaft at S, water tanks at T1 and
 * T2 over heater blocks (kindled under T1, smouldering under T2), and a tank at TOP above C. A
 * player then clicks the tanks' inner faces, so engines land at A and B on either side of the
 * shaft. Each test starts from a fresh level, ticks it, and checks one of these: shaft speed and
 * stress, direction handling, save and load including older tag layouts, engines leaving, or
 * rendering.
 */
package com.bravorio.fluidlogistics.content.kinetics.oscillatingSteamEngine;

import static org.junit.jupiter.api.Assertions.*;

import com.bravorio.fluidlogistics.content.kinetics.oscillatingSteamEngine.OscillatingSteamEngineRenderState.Part;
import com.bravorio.fluidlogistics.registry.AllBlockEntities;
import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.AllBlockEntityTypes;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.fluids.tank.FluidTankBlockEntity;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.simpleRelays.ShaftBlock;
import com.simibubi.create.content.kinetics.steamEngine.PoweredShaftBlockEntity;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock.HeatLevel;
import com.simibubi.create.foundation.blockEntity.behaviour.ValueBoxTransform;
import dev.engine_room.flywheel.lib.instance.TransformedInstance;
import dev.engine_room.flywheel.lib.model.Models;
import dev.engine_room.flywheel.lib.visual.SimpleDynamicVisual;
import dev.engine_room.flywheel.lib.visualization.SimpleBlockEntityVisualizer;
import dev.engine_room.flywheel.lib.visualization.SimpleVisualizationContext;
import java.util.List;
import java.util.Set;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import org.joml.Matrix4f;
import org.junit.jupiter.api.*;
import standin.neoforge.NeoForgeLauncher;

/** Up to two oscillating steam engines beside a powered shaft drive it together. */
class OscillatingSteamEngineTest {
    /**
     * S is the shaft, A and B flank it along x, C is directly above S, and TOP is above C. T1 and
     * T2 are the outer tanks the engines attach to.
     */
    static final BlockPos S = new BlockPos(2, 64, 0), A = new BlockPos(1, 64, 0), B = new BlockPos(3, 64, 0), C = S.above(), TOP = C.above(),
        T1 = new BlockPos(0, 64, 0), T2 = new BlockPos(4, 64, 0);
    ServerLevel level;
    ServerPlayer player;
    Block engineBlock, heater;

    @BeforeEach
    void world() {
        // Started in every @BeforeEach, before any block or registry is touched.
        NeoForgeLauncher.start();
        // A plain block that carries only the blaze burner HEAT_LEVEL property. It sets the heat
        // under each tank without a real burner.
        heater = new Block(BlockBehaviour.Properties.of()) {
            @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(BlazeBurnerBlock.HEAT_LEVEL); }
        };
        engineBlock = com.bravorio.fluidlogistics.registry.AllBlocks.OSCILLATING_STEAM_ENGINE.get();
        level = new ServerLevel();
        player = new ServerPlayer(level);
        level.setBlockAndUpdate(S, AllBlocks.SHAFT.defaultBlockState().setValue(ShaftBlock.AXIS, Direction.Axis.Z));
        tank(T1, HeatLevel.KINDLED);
        tank(T2, HeatLevel.SMOULDERING);
        level.setBlockAndUpdate(TOP, AllBlocks.FLUID_TANK.defaultBlockState());
        // Clicking T1's east face places an engine at A (1, 64, 0), and clicking T2's west face
        // places one at B (3, 64, 0).
        use(engineBlock, T1, Direction.EAST);
        use(engineBlock, T2, Direction.WEST);
    }

    /**
     * Puts the heater at the given heat below pos, then a fluid tank at pos holding 1000 mB of
     * water.
     */
    void tank(BlockPos pos, HeatLevel heat) {
        level.setBlockAndUpdate(pos.below(), heater.defaultBlockState().setValue(BlazeBurnerBlock.HEAT_LEVEL, heat));
        level.setBlockAndUpdate(pos, AllBlocks.FLUID_TANK.defaultBlockState());
        ((FluidTankBlockEntity) level.getBlockEntity(pos)).tankInventory.fill(new FluidStack(Fluids.WATER, 1000), FluidAction.EXECUTE);
    }

    /**
     * Puts the item in the main hand and uses it on the centre of `on`, as if the player clicked
     * that face.
     */
    void use(ItemLike item, BlockPos on, Direction face) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        player.gameMode.useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(on), face, on, false));
    }

    void ticks(int n) { for (int i = 0; i < n; i++) level.tick(); }

    /**
     * Casts without a check, so it is only valid where an engine block entity exists.
     */
    OscillatingSteamEngineBlockEntity engine(BlockPos pos) { return (OscillatingSteamEngineBlockEntity) level.getBlockEntity(pos); }

    // Mixin targets stay out of member signatures: JUnit loads those types before the loader starts.
    KineticBlockEntity shaft() { return (KineticBlockEntity) level.getBlockEntity(S); }

    /**
     * Casts the block entity at S to a powered shaft. This is only valid after engines have bound
     * and turned the plain shaft into a powered one.
     */
    OscillatingEngineDrive drive() { return OscillatingEngineDrive.of((PoweredShaftBlockEntity) level.getBlockEntity(S)); }

    /**
     * Creates a fresh powered shaft block entity at S and loads the tag into it, without placing
     * it in the level.
     */
    BlockEntity load(CompoundTag tag) {
        BlockEntity shaft = AllBlockEntityTypes.POWERED_SHAFT.create(S, level.getBlockState(S));
        shaft.loadWithComponents(tag, level.registryAccess());
        return shaft;
    }

    @Test
    void twoEnginesBesideAPoweredShaftDriveItAndAThirdIsRefused() {
        // Twenty ticks let both engines bind to the shaft before anything is checked.
        ticks(20);
        OscillatingEngineDrive drive = drive();
        assertTrue(drive.contains(A) && drive.contains(B));
        assertEquals(16, shaft().getSpeed());
        // The kindled engine at A runs at efficiency 1 and the smouldering one at B at 1/8, so
        // capacity is 1024 + 128 = 1152.
        assertEquals(1024 * 9 / 8f, shaft().calculateAddedStressCapacity(), 1e-3);
        float a = drive.getStressContribution(A), b = drive.getStressContribution(B);
        // At speed 16 the stress shares keep the same 8 : 1 ratio and sum to 1152 × 16 = 18432.
        assertEquals(8, a / b, 1e-4);
        assertEquals(1152 * 16, a + b, 1e-2);

        // Clicking TOP's bottom face places a third engine at C, directly above the shaft.
        use(engineBlock, TOP, Direction.DOWN);
        ticks(5);
        assertInstanceOf(OscillatingSteamEngineBlockEntity.class, level.getBlockEntity(C));
        assertFalse(drive.contains(C));
        // C is refused, and capacity stays at the 1152 from the two bound engines.
        assertEquals(1152, shaft().calculateAddedStressCapacity(), 1e-3);
        // Create's placement helper leaves oscillating engines alone: the shaft goes where it was clicked
        use(new BlockItem(AllBlocks.SHAFT, new Item.Properties()), C, Direction.NORTH);
        // The shaft ends up north of C at (2, 65, -1), and nothing is placed below S.
        assertTrue(level.getBlockState(C.relative(Direction.NORTH)).is(AllBlocks.SHAFT));
        assertTrue(level.getBlockState(S.below()).isAir());
    }

    @Test
    void directionComesFromASourceElseTheFirstEngineAndReachesAllEngines() {
        // With A's setting at 1, the shaft turns at -16 and B reports the same direction, -1.
        engine(A).movementDirection.setValue(1);
        ticks(20);
        assertEquals(-16, shaft().getSpeed());
        assertEquals(-1, engine(B).getShaftDirection());
        // Changing B's setting takes effect with no tick: the shaft goes to 16 and A reports
        // direction 1.
        engine(B).movementDirection.setValue(0);
        assertEquals(16, shaft().getSpeed());
        assertEquals(1, engine(A).getShaftDirection());

        // Once another source north of S drives the shaft at -32, one tick is enough for both
        // engines to follow it with -1.
        shaft().setSource(S.relative(Direction.NORTH));
        shaft().setSpeed(-32);
        ticks(1);
        assertEquals(-1, engine(A).getShaftDirection());
        assertEquals(-1, engine(B).getShaftDirection());
        // Changing A's setting while a source drives the shaft changes nothing, either at once or
        // after a tick, and the speed stays -32.
        engine(A).movementDirection.setValue(0);
        assertEquals(-1, engine(B).getShaftDirection());
        ticks(1);
        assertEquals(-1, engine(A).getShaftDirection());
        assertEquals(-32, shaft().getSpeed());

        BlockState state = engine(A).getBlockState();
        // The movement setting's value box is OscillatingSteamEngineValueBox.
        ValueBoxTransform.Sided box = assertInstanceOf(OscillatingSteamEngineValueBox.class, engine(A).movementDirection.slotPositioning);
        // For engine A the box is shown only on the north and south sides, which lie along the Z
        // axis.
        for (Direction side : Direction.values())
            assertEquals(side.getAxis() == Direction.Axis.Z, box.fromSide(side).shouldRender(level, A, state), side.getName());
    }

    @Test
    void theDriveSurvivesSaveAndLoadAndTakesOverAnOldSingleEngineBinding() {
        ticks(20);
        CompoundTag tag = shaft().saveWithoutMetadata(level.registryAccess());
        // Engines are saved under the side of the shaft they sit on: A at x 1 is "west" and B at x
        // 3 is "east". "Capacity" is saved next to them.
        assertEquals(Set.of("west", "east", "Capacity"), tag.getCompound("FluidLogisticsOscillatingEngines").getAllKeys());
        PoweredShaftBlockEntity loaded = (PoweredShaftBlockEntity) load(tag);
        OscillatingEngineDrive drive = OscillatingEngineDrive.of(loaded);
        assertTrue(drive.isActive() && drive.contains(A) && drive.contains(B));
        // After loading, the drive still has both engines, a total of 1152, and B's 1/8
        // efficiency. The shaft's own engineEfficiency reads 1.
        assertEquals(1152, drive.getCombinedCapacity(), 1e-3);
        assertEquals(1 / 8f, drive.getEfficiency(B));
        assertEquals(1, loaded.engineEfficiency);

        CompoundTag old = new CompoundTag();
        // An older single-engine layout: EnginePos holds the offset S − A = (1, 0, 0) as a long,
        // with power 0.5 and the engine type id.
        old.putLong("EnginePos", S.subtract(A).asLong());
        old.putFloat("EnginePower", .5f);
        old.putString("EngineType", "fluidlogistics:oscillating_steam_engine");
        loaded = (PoweredShaftBlockEntity) load(old);
        drive = OscillatingEngineDrive.of(loaded);
        assertTrue(drive.contains(A));
        // The old binding is taken over as A with 1024 × 0.5 = 512 capacity.
        assertEquals(512, drive.getCombinedCapacity(), 1e-3);
        tag = loaded.saveWithoutMetadata(level.registryAccess());
        // Saving again writes the new layout only: EnginePos is gone and "west" holds 0.5.
        assertFalse(tag.contains("EnginePos"));
        assertEquals(.5f, tag.getCompound("FluidLogisticsOscillatingEngines").getFloat("west"));

        CompoundTag data = new CompoundTag();
        // A stored value of 3 for "up", and an entry for "north", which lies along the shaft's Z
        // axis.
        data.putFloat("up", 3);
        data.putFloat("north", 1);
        old = new CompoundTag();
        old.put("FluidLogisticsOscillatingEngines", data);
        drive = OscillatingEngineDrive.of((PoweredShaftBlockEntity) load(old));
        // C, the engine above, reports efficiency 1 even though 3 was stored.
        assertEquals(1, drive.getEfficiency(C));
        // Resaving keeps only "up" and "Capacity". The "north" entry is not written back.
        assertEquals(Set.of("up", "Capacity"), load(old).saveWithoutMetadata(level.registryAccess()).getCompound("FluidLogisticsOscillatingEngines").getAllKeys());
    }

    @Test
    void aFreedSlotIsRetakenAndTheLastEngineLeavingRevertsTheShaft() {
        ticks(20);
        use(engineBlock, TOP, Direction.DOWN);
        // an oscillating engine two blocks away, pointing at the shaft the way Create's engines do, must not hold it
        level.setBlockAndUpdate(S.below(2), engineBlock.defaultBlockState().setValue(FaceAttachedHorizontalDirectionalBlock.FACE, AttachFace.FLOOR));
        // After the extra ticks, C is waiting beside the shaft as an unbound engine, and a
        // floor-facing engine sits two blocks below S.
        ticks(5);
        // Breaking B in survival drops exactly one engine item at its position.
        player.gameMode.destroyBlock(B);
        assertEquals("[1 fluidlogistics:oscillating_steam_engine]", level.getEntitiesOfClass(ItemEntity.class, new AABB(B)).stream().map(ItemEntity::getItem).toList().toString());
        ticks(2);
        OscillatingEngineDrive drive = drive();
        // Two ticks later C has taken B's freed slot, and the engine two blocks below has not.
        assertTrue(drive.contains(C) && drive.contains(A) && !drive.contains(B));
        // The remaining capacity, 1024, equals A's share from the first test.
        assertEquals(1024, shaft().calculateAddedStressCapacity(), 1e-3);

        // A is removed by setting air directly, and the shaft then gets a scheduled tick.
        level.setBlockAndUpdate(A, Blocks.AIR.defaultBlockState());
        Block powered = level.getBlockState(S).getBlock();
        level.scheduleTick(S, powered, 1);
        ticks(2);
        // The drive object is the same one as before and still active, because C remains.
        assertSame(drive, drive());
        assertTrue(drive.isActive());
        // Removing the last engine makes the drive inactive at once and leaves a tick scheduled on
        // the shaft.
        level.setBlockAndUpdate(C, Blocks.AIR.defaultBlockState());
        assertFalse(drive.isActive());
        assertTrue(level.hasScheduledTick(S, powered));
        ticks(2);
        // After that tick the shaft is a plain Create shaft again, with no block entity.
        assertSame(AllBlocks.SHAFT, level.getBlockState(S).getBlock());
        assertNull(level.getBlockEntity(S));
    }

    @Test
    @SuppressWarnings("unchecked")
    void rendererAndVisualPoseThePartsFromTheLiveAngle() {
        ticks(20);
        use(engineBlock, TOP, Direction.DOWN);
        ticks(2);
        // The renderer and the visualizer are both taken from what was registered for the engine's
        // block entity type.
        BlockEntityRenderer<OscillatingSteamEngineBlockEntity> renderer = ((BlockEntityRendererProvider<OscillatingSteamEngineBlockEntity>)
            EntityRenderersEvent.RegisterRenderers.BLOCK_ENTITY_RENDERERS.get(AllBlockEntities.OSCILLATING_STEAM_ENGINE.get())).create(new BlockEntityRendererProvider.Context());
        SimpleBlockEntityVisualizer<OscillatingSteamEngineBlockEntity> visualizer = (SimpleBlockEntityVisualizer<OscillatingSteamEngineBlockEntity>)
            SimpleBlockEntityVisualizer.REGISTERED.get(AllBlockEntities.OSCILLATING_STEAM_ENGINE.get());
        // Expected angle: game time × speed 16 × 0.3 degrees, wrapped at 360, in radians. For
        // example, game time 25 gives 25 × 16 × 0.3 = 120°.
        float angle = (float) Math.toRadians(level.getGameTime() * 16 * .3 % 360);
        assertEquals(angle, OscillatingSteamEngineRenderState.of(engine(A)).angle(), 1e-4);
        // A and B sit on opposite sides of the shaft and get different linkage scales.
        assertNotEquals(OscillatingSteamEngineRenderState.of(engine(A)).linkageScale(), OscillatingSteamEngineRenderState.of(engine(B)).linkageScale());
        // For each engine, the block entity renderer draws into SuperByteBuffer.DRAWN, and a
        // visual is built in a context whose origin is BlockPos.ZERO.
        for (BlockPos pos : List.of(A, B, C)) {
            SuperByteBuffer.DRAWN.clear();
            renderer.render(engine(pos), 0, new PoseStack(), new MultiBufferSource.BufferSource(), 0xF000F0, 0);
            SimpleVisualizationContext ctx = new SimpleVisualizationContext(BlockPos.ZERO);
            SimpleDynamicVisual visual = (SimpleDynamicVisual) visualizer.createVisual(ctx, engine(pos), 0);
            int i = 0;
            for (SimpleVisualizationContext.SimpleInstancer<?> instancer : ctx.instancers.values()) {
                // Instancers are taken in the same order as Part.values(), so the i-th instancer
                // must hold the i-th part's model.
                Part part = Part.values()[i++];
                assertEquals(part.model(), ((Models.Partial) instancer.model).partial());
                TransformedInstance instance = (TransformedInstance) instancer.instances.get(0);
                SuperByteBuffer.Drawn drawn = SuperByteBuffer.DRAWN.stream().filter(d -> d.model() == part.model()).findFirst().orElse(null);
                // An instance is visible exactly when the renderer drew the same part.
                assertEquals(drawn != null, instance.handle().isVisible(), pos + " " + part);
                // The visual's pose must equal the renderer's pose moved by the block position,
                // because the context origin is zero.
                if (drawn != null)
                    assertTrue(new Matrix4f().translation(pos.getX(), pos.getY(), pos.getZ()).mul(drawn.pose()).equals(instance.pose, 1e-4f), part.name());
            }
            // A draws five parts, B four, and C two.
            assertEquals(pos == A ? 5 : pos == B ? 4 : 2, SuperByteBuffer.DRAWN.size());
            if (pos == A) {
                Matrix4f connector = new Matrix4f(((TransformedInstance) ctx.liveInstances().get(4)).pose);
                ticks(1);
                visual.beginFrame(null);
                // For A, the connector instance's pose changes after one tick and a new frame, so
                // the visual follows the live angle instead of keeping its first pose.
                assertFalse(connector.equals(((TransformedInstance) ctx.liveInstances().get(4)).pose, 1e-4f));
            }
        }
    }
}
