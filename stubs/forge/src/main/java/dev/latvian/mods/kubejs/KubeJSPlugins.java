// Stand-in for KubeJS 6's KubeJSPlugins.
package dev.latvian.mods.kubejs;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Consumer;

public class KubeJSPlugins {
    private static List<KubeJSPlugin> plugins;

    public static synchronized void forEachPlugin(Consumer<KubeJSPlugin> action) {
        if (plugins == null) {
            List<KubeJSPlugin> found = new ArrayList<>();
            ClassLoader cl = KubeJSPlugins.class.getClassLoader();
            try {
                for (URL url : Collections.list(cl.getResources("kubejs.plugins.txt")))
                    try (var in = url.openStream()) {
                        for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n"))
                            if (!line.isBlank() && !line.trim().startsWith("#")) found.add((KubeJSPlugin) Class.forName(line.trim(), true, cl).getDeclaredConstructor().newInstance());
                    }
            } catch (Exception e) { throw new IllegalStateException("Could not load KubeJS plugins", e); }
            plugins = found;
        }
        plugins.forEach(action);
    }
}
