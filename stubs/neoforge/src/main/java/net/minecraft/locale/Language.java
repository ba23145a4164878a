// Stand-in for Minecraft 1.21.1's Language.
package net.minecraft.locale;

import java.util.*;

public class Language {
    private static final Language INSTANCE = new Language();
    /**
     * This map stays empty until it is written to directly, so lookups return the fallback until
     * then.
     */
    public final Map<String, String> translations = new HashMap<>();

    public static Language getInstance() { return INSTANCE; }
    public String getOrDefault(String key) { return getOrDefault(key, key); }
    public String getOrDefault(String key, String fallback) { return translations.getOrDefault(key, fallback); }
}
