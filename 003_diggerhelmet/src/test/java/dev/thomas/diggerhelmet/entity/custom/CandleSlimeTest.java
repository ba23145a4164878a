/*
 * Checks the candle slime on one shared ServerLevel: its attribute value, the vertices its
 * renderer draws, its drops with the eternal candle loot modifier, and its natural spawn rule.
 * kill spawns and kills mobs and tallies the item entities left behind. spawns puts a block under
 * a position and runs the placement check with a fixed random source. The spawn test sets both
 * config values back to null in its finally block.
 */
package dev.thomas.diggerhelmet.entity.custom;

import static dev.thomas.diggerhelmet.config.DiggerHelmetConfig.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.thomas.diggerhelmet.common.init.registries.ModItems;
import dev.thomas.diggerhelmet.entity.ModEntities;
import dev.thomas.diggerhelmet.loot.*;
import java.util.*;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.loot.LootModifierManager;
import org.junit.jupiter.api.Test;
import standin.forge.ForgeLauncher;

/** Candle slime. */
class CandleSlimeTest {
    private static final ServerLevel LEVEL = new ServerLevel(new MinecraftServer(), 0);

    private static Map<Item, Integer> kill(EntityType<? extends LivingEntity> type, int n) {
        // Clearing first keeps earlier drops out of the tally, since both tests share LEVEL.
        LEVEL.entities.clear();
        for (int i = 0; i < n; i++) type.m_20615_(LEVEL).m_6469_(new DamageSource(Holder.m_205709_(new DamageType("generic"))), 1000);
        Map<Item, Integer> drops = new HashMap<>();
        // Every entity left is cast to ItemEntity and counted once per entity, not by stack size;
        // 100 kills must give exactly 100 slime-ball entities.
        LEVEL.entities.forEach(e -> drops.merge(((ItemEntity) e).m_32055_().m_41720_(), 1, Integer::sum));
        return drops;
    }

    @Test
    void slimeHasItsAttributesRendersAndDropsItsLootWithTheCandleModifier() {
        ForgeLauncher.start();
        EntityType<CandleSlimeEntity> type = ModEntities.CandleSlime.get();
        CandleSlimeEntity slime = type.m_20615_(LEVEL);
        assertEquals(16.0, slime.m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_));
        EntityRenderer renderer = EntityRenderers.m_174049_(new EntityRendererProvider.Context(new EntityModelSet())).get(type);
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        renderer.m_7392_(slime, 0, 1, new com.mojang.blaze3d.vertex.PoseStack(), buffers, 0xF000F0);
        Map<String, Integer> drawn = new HashMap<>();
        buffers.buffers.forEach((t, b) -> drawn.put(t.name, b.vertices.size()));
        assertEquals(Map.of("entity_cutout_no_cull", 8, "entity_translucent", 136), drawn);

        assertTrue(LootModifierManager.INSTANCE.getAllLootMods().stream().anyMatch(m -> m instanceof AddItemModifier && m.codec() == ModLootModifiers.ADD_ITEM.get()));
        Map<Item, Integer> drops = kill(type, 100);
        assertEquals(100, drops.get(BuiltInRegistries.ITEM.get(new ResourceLocation("slime_ball"))));
        int candles = drops.getOrDefault(ModItems.ETERNAL_CANDLE.get(), 0);
        // The candle count is random, so the test only bounds it: 100 kills must give from 5 to 44
        // candles.
        assertTrue(candles > 4 && candles < 45, "candles: " + candles);
        // Killing 50 of EntityType.f_20501_ must leave no item entities, so neither slime balls
        // nor candles come from that type.
        assertEquals(Map.of(), kill(EntityType.f_20501_, 50));
    }

    private static boolean spawns(int x, int y, int roll) {
        LEVEL.m_46597_(new BlockPos(x, y - 1, 0), Blocks.f_50069_.m_49966_());
        // The anonymous RandomSource returns roll for every bounded int draw, whatever the bound,
        // and 0.1 for every float and double draw, so each placement check gives the same answer
        // every time.
        return SpawnPlacements.m_217074_(ModEntities.CandleSlime.get(), LEVEL, MobSpawnType.NATURAL, new BlockPos(x, y, 0), new RandomSource() {
            public int m_188503_(int bound) { return roll; }
            public float m_188501_() { return 0.1F; }
            public double m_188500_() { return 0.1; }
        });
    }

    @Test
    void spawnRuleFollowsConfigBiomeBandLightMoonAndSlimeChunks() {
        ForgeLauncher.start();
        Registry<Biome> biomes = new Registry<>(Registries.f_256952_);
        Biome savanna = biomes.register(new ResourceLocation("savanna"), new Biome());
        biomes.addToTag(net.minecraft.tags.BiomeTags.f_215815_, savanna);
        LEVEL.biome = biomes.wrapAsHolder(savanna);
        // Only x = 0 gets this block overhead, so spawns at x = 1 runs without it.
        LEVEL.m_46597_(new BlockPos(0, 100, 0), Blocks.f_50069_.m_49966_());
        // The enable switch is still unset here, and a spot inside the band is refused.
        assertFalse(spawns(0, 60, 0));
        ENABLE_CANDLE_SLIME.set(true);
        try {
            assertTrue(spawns(0, 51, 0) && spawns(0, 69, 0));
            // The band is exclusive: y 51 and 69 pass, while 50 and 70 fail.
            assertFalse(spawns(0, 50, 0) || spawns(0, 70, 0) || spawns(1, 60, 0));
            CANDLE_SLIME_SPAWN_CHANCE.set(0.05);
            // With the float draw fixed at 0.1, a chance of 0.05 refuses the spot.
            assertFalse(spawns(0, 60, 0));
            CANDLE_SLIME_SPAWN_CHANCE.set(null);
            // Four whole days of 24000 ticks later, the same spot is refused.
            LEVEL.dayTime = 4 * 24000;
            assertFalse(spawns(0, 60, 0));
            LEVEL.dayTime = 0;
            LEVEL.difficulty = Difficulty.PEACEFUL;
            assertFalse(spawns(0, 60, 0));
            LEVEL.difficulty = Difficulty.NORMAL;
            LEVEL.biome = Holder.m_205709_(new Biome());
            assertFalse(spawns(0, 60, 0));
            int low = 0, other = 0, slimeChunk = 0;
            // Probes 100 columns spaced 16 blocks apart. y 30 with roll 0 must pass in at least
            // one but fewer than 30 of them, y 45 or a roll of 1 must never pass, and slimeChunk
            // keeps the last passing x.
            for (int x = 0; x < 1600; x += 16) {
                if (spawns(x, 30, 0)) { low++; slimeChunk = x; }
                if (spawns(x, 45, 0) || spawns(x, 30, 1)) other++;
            }
            assertTrue(low > 0 && low < 30 && other == 0);
            ENABLE_CANDLE_SLIME.set(false);
            // Turning the switch off refuses even the last column that passed.
            assertFalse(spawns(slimeChunk, 30, 0));
        } finally {
            ENABLE_CANDLE_SLIME.set(null);
            CANDLE_SLIME_SPAWN_CHANCE.set(null);
        }
    }
}
