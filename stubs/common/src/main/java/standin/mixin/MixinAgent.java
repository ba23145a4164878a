// Stand-in for a mod loader's mixin launch.
package standin.mixin;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.InputStream;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.jar.Manifest;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import standin.Toml;

public final class MixinAgent {
    private static final Set<String> CONFIGS = new HashSet<>();
    private static volatile boolean started;

    private MixinAgent() {}

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        System.setProperty("mixin.bootstrapService", StandInMixinBootstrap.class.getName());
        System.setProperty("mixin.service", StandInMixinService.class.getName());
        MixinBootstrap.init();
        MixinExtrasBootstrap.init();
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || redefined != null || isLibrary(name)) return null;
                String dotted = name.replace('/', '.');
                byte[] out = StandInMixinService.transformer.transformClassBytes(dotted, dotted, bytes);
                return out == bytes ? null : out;
            }
        });
        started = true;
        // As a loader does at launch, before any game class loads: the mods' mixin configs from their metadata.
        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/MANIFEST.MF")))
            try (InputStream in = url.openStream()) {
                String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (configs != null) for (String c : configs.split(",")) addConfiguration(c.trim());
            }
        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml")))
            try (InputStream in = url.openStream()) {
                for (Map<String, Object> mixin : Toml.tables(new String(in.readAllBytes(), StandardCharsets.UTF_8), "mixins"))
                    if (mixin.get("config") instanceof String config) addConfiguration(config);
            }
    }

    private static boolean isLibrary(String name) {
        return name.startsWith("java/") || name.startsWith("javax/") || name.startsWith("jdk/") || name.startsWith("sun/")
            || name.startsWith("com/sun/") || name.startsWith("org/spongepowered/") || name.startsWith("com/llamalad7/")
            || name.startsWith("org/objectweb/") || name.startsWith("com/google/") || name.startsWith("org/slf4j/")
            || name.startsWith("org/junit/") || name.startsWith("org/apache/") || name.startsWith("standin/mixin/");
    }

    /** Registers a mod's mixin config; its mixins are applied to their targets as those classes load. */
    public static synchronized void addConfiguration(String config) {
        if (!started) throw new IllegalStateException("Mixins need the agent: run with -javaagent:stubs/common/target/stubs-common.jar");
        if (CONFIGS.add(config)) Mixins.addConfiguration(config);
    }
}
