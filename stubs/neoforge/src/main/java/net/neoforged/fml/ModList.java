// Stand-in for NeoForge's ModList.
package net.neoforged.fml;

import java.util.*;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    /**
     * Starts empty, so isLoaded is false until an id is added here, unlike NeoForge, which fills
     * it from the mods found.
     */
    public final Set<String> loaded = new LinkedHashSet<>();

    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return loaded.contains(modId); }
}
