// Stand-in for a mod loader's mixin launch: a java agent that starts sponge-mixin and hands it every class as it loads.
package standin.mixin;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class MixinAgent {
    private static volatile boolean started;

    private MixinAgent() {}

    public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException {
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
    }

    private static boolean isLibrary(String name) {
        return name.startsWith("java/") || name.startsWith("javax/") || name.startsWith("jdk/") || name.startsWith("sun/")
            || name.startsWith("com/sun/") || name.startsWith("org/spongepowered/") || name.startsWith("com/llamalad7/")
            || name.startsWith("org/objectweb/") || name.startsWith("com/google/") || name.startsWith("org/slf4j/")
            || name.startsWith("org/junit/") || name.startsWith("org/apache/") || name.startsWith("standin/mixin/");
    }

    /** Registers a mod's mixin config; its mixins are applied to their targets as those classes load. */
    public static void addConfiguration(String config) {
        if (!started) throw new IllegalStateException("Mixins need the agent: run with -javaagent:stubs/common/target/stubs-common.jar");
        Mixins.addConfiguration(config);
    }
}
