// Stand-in for Forge's ModList: answers isLoaded from the id set the stand-in loader fills (tests may edit `loaded`).
package net.minecraftforge.fml;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    public final Set<String> loaded = ConcurrentHashMap.newKeySet();

    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return loaded.contains(modId); }
}
