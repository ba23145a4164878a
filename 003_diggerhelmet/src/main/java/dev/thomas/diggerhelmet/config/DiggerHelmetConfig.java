/*
 * Declares the mod's common settings as one Forge config spec, built once in a static initializer
 * and registered under the file name diggerhelmet-common.toml. Each value is grouped under a named
 * section, gets a default and, for numbers, an accepted range. Other code reads the public value
 * holders through get(); the candle slime spawn check reads the enable flag, chance and both Y
 * bounds here.
 */
package dev.thomas.diggerhelmet.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class DiggerHelmetConfig {
    /**
     * Shared builder; every define call in the static block adds its key to whichever section was
     * last pushed.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    // Настройки автопитья и скорости добычи
    public static final ForgeConfigSpec.IntValue DRINK_MB;
    public static final ForgeConfigSpec.IntValue DEFAULT_COOLDOWN;
    public static final ForgeConfigSpec.DoubleValue PICKAXE_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue SHOVEL_MULTIPLIER;

    // Настройки для спавна зомби со свечой
    public static final ForgeConfigSpec.BooleanValue ENABLE_ZOMBIE_CANDLE;
    public static final ForgeConfigSpec.DoubleValue ZOMBIE_CANDLE_CHANCE;

    // Настройки для Candle Slime
    public static final ForgeConfigSpec.BooleanValue ENABLE_CANDLE_SLIME;
    public static final ForgeConfigSpec.DoubleValue CANDLE_SLIME_SPAWN_CHANCE;
    public static final ForgeConfigSpec.IntValue CANDLE_SLIME_MIN_Y;
    public static final ForgeConfigSpec.IntValue CANDLE_SLIME_MAX_Y;

    static {
        // Секция автопитья
        BUILDER.push("AutoDrinker Settings");
        // Defaults to 25 mB per use, accepted from 1 to 1000.
        DRINK_MB = BUILDER
                .comment("The amount of fluid in millibuckets consumed per use")
                .defineInRange("drink_mb", 25, 1, 1000);

        // Ticks, so the default of 100 is 5 seconds.
        DEFAULT_COOLDOWN = BUILDER
                .comment("Default cooldown time in ticks (20 ticks = 1 second)")
                .defineInRange("default_cooldown", 100, 1, 1000);
        // Each pop closes the section opened by the matching push, so the next push starts a new
        // top-level section instead of nesting inside this one.
        BUILDER.pop();

        // Секция модификатора скорости добычи
        BUILDER.push("MiningSpeedModifier Settings");
        PICKAXE_MULTIPLIER = BUILDER
                .comment("Multiplier for pickaxe mining speed")
                .defineInRange("pickaxe_multiplier", 2.5, 1.0, 10.0);

        SHOVEL_MULTIPLIER = BUILDER
                .comment("Multiplier for shovel mining speed")
                .defineInRange("shovel_multiplier", 1.8, 1.0, 10.0);
        BUILDER.pop();

        // Секция спавна зомби со свечой
        BUILDER.push("Zombie Candle Settings");
        ENABLE_ZOMBIE_CANDLE = BUILDER
                .comment("Enable/disable spawning of zombies with a candle")
                .define("enable_zombie_candle", false);

        // Probability from 0.0 to 1.0; the default 0.2 means one zombie in five.
        ZOMBIE_CANDLE_CHANCE = BUILDER
                .comment("Chance of a zombie spawning with a candle (0.0 - 1.0)")
                .defineInRange("zombie_candle_chance", 0.2, 0.0, 1.0);
        BUILDER.pop();

        // Секция для Candle Slime
        BUILDER.push("Candle Slime Settings");
        ENABLE_CANDLE_SLIME = BUILDER
                .comment("Enable/disable spawning of slimes with a candle")
                .define("enable_candle_slime", false);

        CANDLE_SLIME_SPAWN_CHANCE = BUILDER
                .comment("Chance of a slime spawning with a candle (0.0 - 1.0)")
                .defineInRange("candle_slime_spawn_chance", 0.5, 0.0, 1.0);

        // The spawn check compares Y strictly against both bounds, so with defaults 50 and 70 only
        // Y 51 to 69 passes; a min at or above the max lets no Y through that branch.
        CANDLE_SLIME_MIN_Y = BUILDER
                .comment("Minimum Y level for candle slime spawn")
                .defineInRange("candle_slime_min_y", 50, 0, 256);

        CANDLE_SLIME_MAX_Y = BUILDER
                .comment("Maximum Y level for candle slime spawn")
                .defineInRange("candle_slime_max_y", 70, 0, 256);
        BUILDER.pop();

        // Built only after every define call, so the spec covers all keys declared above.
        SPEC = BUILDER.build();
    }

    public static void register() {
        // COMMON type, so the same file applies to both client and server.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SPEC, "diggerhelmet-common.toml");
    }
}
