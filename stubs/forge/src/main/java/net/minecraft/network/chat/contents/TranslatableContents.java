// Stand-in for Minecraft 1.20.1's TranslatableContents (SRG names).
package net.minecraft.network.chat.contents;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.network.chat.*;

public class TranslatableContents implements ComponentContents {
    public static final Map<String, String> LANGUAGE = new ConcurrentHashMap<>();
    private final String key; private final Object[] args;
    public TranslatableContents(String key, Object... args) { this.key = key; this.args = args; }
    public String m_237508_() { return key; }
    public String text() {
        String pattern = LANGUAGE.getOrDefault(key, key);
        Object[] a = Arrays.stream(args).map(o -> o instanceof Component c ? c.getString() : String.valueOf(o)).toArray();
        // Text is built with String.format from the static LANGUAGE map, not with Minecraft's
        // Language lookup and its own %s parser.
        try { return a.length == 0 && !LANGUAGE.containsKey(key) ? key : String.format(pattern, a); } catch (RuntimeException e) { return pattern; }
    }
    @Override public String toString() { return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}"; }
}
