/*
 * Runs Forge data generation into a temporary directory and checks that it writes exactly the
 * three shipped JSON files, each with the same content as the mod's copy.
 */
package dev.thomas.diggerhelmet.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.forge.ForgeLauncher;

/** Data generation. */
class DataGenerationTest {
    @Test
    void dataRunWritesTheShippedBiomeAndLootModifierJson(@TempDir Path out) throws Exception {
        ForgeLauncher.runData(out);
        List<String> files = List.of("diggerhelmet/forge/biome_modifier/candle_slime_spawn.json",
                "diggerhelmet/loot_modifiers/eternal_candle_from_candleslime.json", "forge/loot_modifiers/global_loot_modifiers.json");
        for (String f : files)
            assertEquals(JsonParser.parseString(Files.readString(ForgeLauncher.modRoot.resolve("data/" + f))), JsonParser.parseString(Files.readString(out.resolve("data/" + f))), f);
        try (Stream<Path> written = Files.walk(out)) {
            // Counting regular files catches any file that generation writes beyond the three
            // expected.
            assertEquals(files.size(), written.filter(Files::isRegularFile).count());
        }
    }
}
