package dev.thomas.diggerhelmet.datagen;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Provider для данных датапаков
 */
public class ModDatapackRegistryProvider extends DatapackBuiltinEntriesProvider {
    /**
     * Конструктор
     * @param output - PackOutput
     * @param registries - Future с Provider'ом
     */
    public ModDatapackRegistryProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        // REGISTRIES is a static field, so it is already set here even though it is declared
        // below. Only entries in the "minecraft" and "diggerhelmet" namespaces are written.
        super(output, registries, REGISTRIES, Set.of("minecraft", "diggerhelmet"));
    }

    /**
     * Регистрирует модификаторы биомов для автоматической генерации JSON-файлов
     */
    public static final RegistrySetBuilder REGISTRIES = new RegistrySetBuilder()
            .m_254916_(ForgeRegistries.Keys.BIOME_MODIFIERS, ModBiomeModifiers::init);
}
