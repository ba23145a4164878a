// Stand-in for Forge's ModList.
package net.minecraftforge.fml;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    public final Set<String> loaded = ConcurrentHashMap.newKeySet();

    public static ModList get() { return INSTANCE; }
    /**
     * isLoaded reads a public set that starts empty and is filled by hand, not the mods Forge
     * actually found at load time.
     */
    public boolean isLoaded(String modId) { return loaded.contains(modId); }
}
