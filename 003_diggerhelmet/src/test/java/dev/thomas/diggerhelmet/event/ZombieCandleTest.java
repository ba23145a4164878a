/*
 * Checks the zombie candle join handler on a ServerLevel with ZOMBIE_CANDLE_CHANCE at 1.0.
 * joinsWithCandle creates a mob of the given type, adds it to the level and reports whether the
 * item from m_21205_ is the eternal candle. The finally block sets both config values back to
 * null.
 */
package dev.thomas.diggerhelmet.event;

import static dev.thomas.diggerhelmet.config.DiggerHelmetConfig.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.thomas.diggerhelmet.common.init.registries.ModItems;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import org.junit.jupiter.api.Test;
import standin.forge.ForgeLauncher;

/** Zombie candle. */
class ZombieCandleTest {
    private static boolean joinsWithCandle(EntityType<? extends Zombie> type, Level level) {
        Zombie zombie = type.m_20615_(level);
        level.m_7967_(zombie);
        return zombie.m_21205_().m_41720_() == ModItems.ETERNAL_CANDLE.get();
    }

    @Test
    void joiningZombieGetsCandleOnlyWhenEnabledAndTheChancePasses() {
        ForgeLauncher.start();
        ServerLevel server = new ServerLevel(new MinecraftServer(), 0);
        ZOMBIE_CANDLE_CHANCE.set(1.0);
        try {
            assertFalse(joinsWithCandle(EntityType.f_20501_, server));
            ENABLE_ZOMBIE_CANDLE.set(true);
            assertTrue(joinsWithCandle(EntityType.f_20501_, server));
            Zombie reloaded = EntityType.f_20501_.m_20615_(server);
            // Posting the join event directly with its third argument true must leave the m_21205_
            // stack empty, even with the switch on.
            MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(reloaded, server, true));
            assertTrue(reloaded.m_21205_().m_41619_());
            // Neither EntityType.f_20531_ nor a mob added to a ClientLevel gets the candle.
            assertFalse(joinsWithCandle(EntityType.f_20531_, server) || joinsWithCandle(EntityType.f_20501_, new ClientLevel()));
            ZOMBIE_CANDLE_CHANCE.set(0.0);
            // A chance of 0.0 refuses the candle even with the switch on.
            assertFalse(joinsWithCandle(EntityType.f_20501_, server));
        } finally {
            ENABLE_ZOMBIE_CANDLE.set(null);
            ZOMBIE_CANDLE_CHANCE.set(null);
        }
    }
}
