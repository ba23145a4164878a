/*
 * Drives the eternal candle through a server level and a client level. Using the item passes on a
 * side face or on a position that was never set, but on top of stone it places a candle, plays one
 * sound and spends one item, and spends none while the f_35937_ flag is set. A waterlogged candle
 * goes out and gives no block light, a candle whose support is removed drops as one item, and on
 * the client lit candles emit one particle type at a fixed height.
 */
package dev.thomas.diggerhelmet.common.block;

import static org.junit.jupiter.api.Assertions.*;

import dev.thomas.diggerhelmet.common.init.registries.*;
import java.util.List;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;
import standin.forge.ForgeLauncher;

/** Eternal candle item and block. */
class EternalCandleTest {
    /**
     * Builds a main-hand use context aimed at the given face of pos and calls the held item's
     * m_6225_ directly, so no block interaction runs first; the hit vector is left at the origin.
     */
    private static InteractionResult use(ServerPlayer player, BlockPos pos, Direction face) {
        return player.m_21205_().m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0, 0, 0), face, pos, false)));
    }

    @Test
    void candlePlacesOnSturdyTopLightsGoesOutInWaterAndDropsWithoutSupport() {
        ForgeLauncher.start();
        ServerLevel level = new ServerLevel(new MinecraftServer(), 0);
        ServerPlayer player = new ServerPlayer(null, level);
        BlockPos stone = new BlockPos(0, 64, 0), at = stone.m_7494_(), stone2 = new BlockPos(40, 64, 0);
        level.m_46597_(stone, Blocks.f_50069_.m_49966_());
        level.m_46597_(stone2, Blocks.f_50069_.m_49966_());
        ItemStack stack = new ItemStack(ModItems.ETERNAL_CANDLE.get(), 3);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);

        // Neither miss may spend an item or play a sound; the next line checks both.
        assertTrue(use(player, stone, Direction.NORTH) == InteractionResult.PASS && use(player, new BlockPos(8, 64, 0), Direction.UP) == InteractionResult.PASS);
        assertTrue(stack.m_41613_() == 3 && level.sounds.isEmpty());
        assertEquals(InteractionResult.CONSUME, use(player, stone, Direction.UP));
        BlockState lit = level.m_8055_(at);
        assertSame(ModBlocks.ETERNAL_CANDLE.get(), lit.m_60734_());
        assertEquals(2, stack.m_41613_());
        // Element 0 of the recorded sound is the event, and element 3 is 65.5, half a block above
        // the candle's y of 65.
        assertEquals(List.of(SoundEvents.f_144101_, 65.5), List.of(level.sounds.get(0)[0], level.sounds.get(0)[3]));
        assertEquals(14, level.m_45517_(LightLayer.BLOCK, at));
        // With f_35937_ set on m_150110_, a second candle is placed on the far stone while the
        // stack stays at 2.
        player.m_150110_().f_35937_ = true;
        assertEquals(InteractionResult.CONSUME, use(player, stone2, Direction.UP));
        assertEquals(2, stack.m_41613_());

        // Waterlogging is set on the state first and a neighbouring block is changed afterwards;
        // after that the lit property f_151895_ reads false and block light falls from 14 to 0.
        level.m_46597_(at, lit.m_61124_(EternalCandleBlock.WATERLOGGED, true));
        level.m_46597_(at.m_7918_(0, 0, -1), Blocks.f_49990_.m_49966_());
        assertFalse(level.m_8055_(at).m_61143_(AbstractCandleBlock.f_151895_));
        assertEquals(0, level.m_45517_(LightLayer.BLOCK, at));

        // Removing the supporting stone leaves exactly one item entity, holding a single candle.
        level.m_46597_(stone, Blocks.f_50016_.m_49966_());
        List<ItemStack> drops = level.entities.stream().map(e -> ((ItemEntity) e).m_32055_()).toList();
        assertEquals(1, drops.size());
        assertTrue(drops.get(0).m_41720_() == ModItems.ETERNAL_CANDLE.get() && drops.get(0).m_41613_() == 1);

        ClientLevel client = new ClientLevel();
        client.m_46597_(at, lit);
        client.m_46597_(stone2.m_7494_(), lit.m_61124_(EternalCandleBlock.WATERLOGGED, true));
        // Sixty client ticks give both candles the chance to emit; every particle must have x
        // within 0.1 of 0.5 and y of 65.4, so none may come from the waterlogged candle at x 40.
        for (int i = 0; i < 60; i++) client.tick();
        assertFalse(client.particles.isEmpty());
        for (Object[] p : client.particles) {
            assertSame(ParticleTypes.f_175834_, p[0]);
            assertEquals(0.5, (double) p[1], 0.1);
            assertEquals(65.4, (double) p[2], 1e-9);
        }
    }
}
