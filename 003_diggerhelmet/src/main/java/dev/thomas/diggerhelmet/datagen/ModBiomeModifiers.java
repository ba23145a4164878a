/*
 * Supplies the biome modifier that adds candle slime spawns to every biome in a vanilla biome tag.
 * The datapack registry provider passes init as the bootstrap callback for the biome modifier
 * registry, and the result is written out as JSON under the key below.
 */
package dev.thomas.diggerhelmet.datagen;

import dev.thomas.diggerhelmet.entity.ModEntities;

import java.util.List;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Класс для инициализации модификаторов биомов через Bootstrap подход
 */
public class ModBiomeModifiers {
    /**
     * Ключ для модификатора спавна CandleSlime
     */
    public static final ResourceKey<BiomeModifier> CANDLE_SLIME_SPAWN = ResourceKey.m_135785_(
            ForgeRegistries.Keys.BIOME_MODIFIERS,
            ResourceLocation.fromNamespaceAndPath("diggerhelmet", "candle_slime_spawn")
    );

    /**
     * Инициализирует модификатор спавна через Bootstrap
     * @param context - контекст выполнения
     */
    public static void init(BootstapContext<BiomeModifier> context) {
        // The biome lookup comes from the bootstrap context, so the tag resolves against the
        // registries being generated.
        HolderGetter<Biome> biomes = context.m_255420_(Registries.f_256952_);

        // Spawn entry weight 50 with groups of 1 to 3; ModEntities.CandleSlime must already be
        // registered when data generation calls this.
        context.m_255272_(CANDLE_SLIME_SPAWN, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_),
                List.of(new MobSpawnSettings.SpawnerData(ModEntities.CandleSlime.get(), 50, 1, 3))
        ));
    }
}
