// Stand-in for Forge's ModLoadingContext.
package net.minecraftforge.fml;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    /**
     * Fixed to "minecraft" unless reassigned, where Forge reports the id of the mod currently
     * being loaded.
     */
    public String modId = "minecraft";
    public final List<ModConfig> configs = new CopyOnWriteArrayList<>();

    public static ModLoadingContext get() { return INSTANCE; }
    /**
     * Only records the config in the list; no config file is created, read or tracked as Forge
     * does.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) { configs.add(new ModConfig(type, spec, fileName)); }
}
