// Stand-in for Forge's mod loader (FML 47).
package standin.forge;

import standin.Toml;
import com.google.gson.*;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.*;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.jar.Manifest;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.*;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.*;

/**
 * Starts one mod inside the current process, unlike FML, which finds mod jars in a mods folder.
 * The mod is the class-path root holding META-INF/mods.toml, and other mods count as loaded
 * through marker classes. Registration, data, tags and setup events all run once inside start. A
 * start that failed rethrows its first failure on every later call.
 */
public final class ForgeLauncher {
    public static String modId;
    public static Path modRoot;
    public static IEventBus modBus;
    public static final Map<String, Object> modsToml = new LinkedHashMap<>();
    public static final List<String> mixinConfigs = new ArrayList<>();
    public static final List<Object> modInstances = new ArrayList<>();
    public static final Map<String, List<String>> subscribers = new LinkedHashMap<>();
    public static final Map<ResourceLocation, List<ResourceLocation>> registered = new LinkedHashMap<>();

    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final String[][] MARKERS = {
        {"curios", "top.theillusivec4.curios.api.CuriosApi"},
        {"tfc", "net.dries007.tfc.common.TFCArmorMaterials"},
        {"tfcambiental", "com.lumintorious.tfcambiental.modifier.TempModifier"},
        {"jei", "mezz.jei.api.IModPlugin"},
        {"emi", "dev.emi.emi.api.EmiPlugin"},
        {"kubejs", "dev.latvian.mods.kubejs.KubeJSPlugin"},
        {"geckolib", "software.bernie.geckolib.animatable.GeoItem"},
        {"sodiumdynamiclights", "toni.sodiumdynamiclights.SodiumDynamicLights"},
        {"create", "dev.engine_room.flywheel.impl.visualization.VisualizationManagerImpl"},
        {"flywheel", "dev.engine_room.flywheel.impl.visualization.VisualizationManagerImpl"},
    };
    private static final List<String> REGISTRY_ORDER = List.of("minecraft:sound_event", "minecraft:fluid", "minecraft:block", "minecraft:entity_type", "minecraft:item");
    private static final Map<String, FileSystem> JARS = new HashMap<>();
    private static boolean started;
    private static RuntimeException failure;

    private ForgeLauncher() {}

    public static void main(String[] args) {
        if (args.length == 2 && args[0].equals("--data")) { runData(Path.of(args[1])); return; }
        start();
        System.out.println("Started mod " + modId + " on the stand-in Forge loader (dist " + FMLEnvironment.dist + "), loaded mods " + new TreeSet<>(ModList.get().loaded));
        registered.forEach((registry, ids) -> {
            System.out.println(registry + " (" + ids.size() + ")");
            ids.forEach(id -> System.out.println("  " + id));
        });
    }

    public static synchronized void start() {
        if (failure != null) throw new IllegalStateException("The stand-in Forge loader failed earlier", failure);
        if (started) return;
        started = true;
        try { load(); }
        catch (Throwable t) {
            failure = t instanceof RuntimeException r ? r : new IllegalStateException(t);
            if (t instanceof Error e) throw e;
            throw failure;
        }
    }

    private static ClassLoader loader() { ClassLoader cl = Thread.currentThread().getContextClassLoader(); return cl != null ? cl : ForgeLauncher.class.getClassLoader(); }

    private static void load() throws Exception {
        // Always the client dist, while FML takes it from how the game was launched, so
        // subscribers limited to DEDICATED_SERVER never register here.
        FMLEnvironment.dist = Dist.CLIENT;
        ClassLoader cl = loader();
        URL toml = cl.getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the class path");
        modRoot = root(toml, "META-INF/mods.toml");
        modsToml.putAll(Toml.parse(Files.readString(modRoot.resolve("META-INF/mods.toml"))));
        modId = (String) modsToml.get("mods.modId");
        if (modId == null) throw new IllegalStateException("mods.toml names no modId");

        // Mixins first, before any class they target can load.
        Path mf = modRoot.resolve("META-INF/MANIFEST.MF");
        if (Files.exists(mf)) try (InputStream in = Files.newInputStream(mf)) {
            String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
            if (configs != null) for (String c : configs.split(",")) if (!c.isBlank()) { mixinConfigs.add(c.trim()); standin.mixin.MixinAgent.addConfiguration(c.trim()); }
        }

        ModList.get().loaded.addAll(List.of(modId, "forge", "minecraft"));
        // A mod counts as loaded when its stand-in is on the class path, unless named in -Dstandin.disabledMods=a,b
        List<String> disabled = List.of(System.getProperty("standin.disabledMods", "").split(","));
        for (String[] m : MARKERS) if (!disabled.contains(m[0]) && cl.getResource(m[1].replace('.', '/') + ".class") != null) ModList.get().loaded.add(m[0]);

        List<String> modClasses = new ArrayList<>();
        List<ClassNode> subscriberNodes = new ArrayList<>();
        try (Stream<Path> s = Files.walk(modRoot)) {
            for (Path p : s.filter(x -> x.toString().endsWith(".class")).sorted().toList()) {
                ClassNode n = new ClassNode();
                new ClassReader(Files.readAllBytes(p)).accept(n, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
                if (n.visibleAnnotations != null) for (AnnotationNode a : n.visibleAnnotations) {
                    if (a.desc.equals(MOD) && modId.equals(value(a, "value"))) modClasses.add(n.name.replace('/', '.'));
                    else if (a.desc.equals(SUBSCRIBER)) subscriberNodes.add(n);
                }
            }
        }
        if (modClasses.isEmpty()) throw new IllegalStateException("No @Mod(\"" + modId + "\") class under " + modRoot);

        modBus = new EventBus();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        ModLoadingContext.get().modId = modId;
        for (String c : modClasses) {
            try { modInstances.add(Class.forName(c, true, cl).getDeclaredConstructor().newInstance()); }
            catch (InvocationTargetException e) { throw e.getCause() instanceof Exception x ? x : new RuntimeException(e.getCause()); }
        }
        for (ClassNode n : subscriberNodes) registerSubscriber(n, cl);

        loadConfigs();

        ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get();
        List<Registry<?>> registries = new ArrayList<>();
        BuiltInRegistries.REGISTRY.forEach(registries::add);
        registries.sort(Comparator.comparingInt(r -> { int i = REGISTRY_ORDER.indexOf(r.key().m_135782_().toString()); return i < 0 ? REGISTRY_ORDER.size() : i; }));
        for (Registry<?> r : registries) modBus.post(new RegisterEvent(r));
        Class.forName("net.minecraft.world.item.Items", true, cl); // vanilla items, as the game's bootstrap has them before tags load
        if (ModList.get().isLoaded("tfc")) Class.forName("net.dries007.tfc.common.items.TFCItems", true, cl); // the host mod's items
        for (Registry<?> r : registries) {
            List<ResourceLocation> ids = r.keySet().stream().filter(id -> id.m_135827_().equals(modId)).toList();
            if (!ids.isEmpty()) registered.put(r.key().m_135782_(), ids);
        }
        loadTags();
        // Recipes, loot modifiers and loot tables load once here, at mod load, rather than with
        // each server's data packs.
        net.minecraft.server.MinecraftServer.RECIPES.load(readData("recipes"));
        LootModifierManager.INSTANCE.load(readData("loot_modifiers"));
        net.minecraft.world.level.storage.loot.LootTable.load(readData("loot_tables"));

        modBus.post(new EntityAttributeCreationEvent(ForgeHooks.getAttributesView()));
        SpawnPlacementRegisterEvent spawns = new SpawnPlacementRegisterEvent();
        modBus.post(spawns);
        spawns.apply();
        setup(new FMLCommonSetupEvent());
        setup(new FMLClientSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
    }

    // Forge's data run: posts GatherDataEvent on the mod bus, then runs the providers its listeners added, writing under `output`.
    public static void runData(Path output) {
        start();
        net.minecraft.data.DataGenerator generator = new net.minecraft.data.DataGenerator(output);
        modBus.post(new net.minecraftforge.data.event.GatherDataEvent(generator, java.util.concurrent.CompletableFuture.completedFuture(new net.minecraft.core.HolderLookup.Provider() {}), true));
        generator.run();
        System.out.println("Data written to " + output.toAbsolutePath());
    }

    private static void setup(net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent event) { modBus.post(event); event.runEnqueuedWork(); }

    private static void registerSubscriber(ClassNode n, ClassLoader cl) throws ClassNotFoundException {
        AnnotationNode a = n.visibleAnnotations.stream().filter(x -> x.desc.equals(SUBSCRIBER)).findFirst().orElseThrow();
        Object owner = value(a, "modid");
        if (!modId.equals(owner == null || "".equals(owner) ? modId : owner)) return;
        Object dists = value(a, "value");
        if (dists instanceof List<?> l && l.stream().noneMatch(d -> ((String[]) d)[1].equals(FMLEnvironment.dist.name()))) return;
        Object bus = value(a, "bus");
        boolean mod = bus instanceof String[] b && b[1].equals("MOD");
        String name = n.name.replace('/', '.');
        (mod ? modBus : MinecraftForge.EVENT_BUS).register(Class.forName(name, true, cl));
        subscribers.computeIfAbsent(mod ? "MOD" : "FORGE", k -> new ArrayList<>()).add(name);
    }

    private static Object value(AnnotationNode a, String name) {
        if (a.values != null) for (int i = 0; i + 1 < a.values.size(); i += 2) if (a.values.get(i).equals(name)) return a.values.get(i + 1);
        return null;
    }

    // Reads <configDir>/<file> (configDir: system property standin.configDir, default run/config) into each registered config; absent keys keep defaults.
    public static void loadConfigs() throws java.io.IOException {
        Path dir = Path.of(System.getProperty("standin.configDir", "run/config"));
        for (ModConfig c : ModLoadingContext.get().configs) {
            c.getSpec().reset();
            Path f = dir.resolve(c.getFileName());
            // Unlike FML, a missing file is not created and nothing is written back to disk.
            if (Files.isRegularFile(f)) Toml.parse(Files.readString(f)).forEach(c.getSpec()::load);
        }
    }

    // Tags from data/<ns>/tags/<folder>/**.json on every class-path root, bound into the game registries.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void loadTags() {
        for (Registry<?> r : BuiltInRegistries.REGISTRY) {
            ResourceLocation id = r.key().m_135782_();
            String p = id.m_135815_();
            String folder = "tags/" + (id.m_135827_().equals("minecraft") ? (Set.of("block", "item", "fluid", "entity_type", "game_event").contains(p) ? p + "s" : p) : id.m_135827_() + "/" + p);
            Map<ResourceLocation, List<String>> tags = new LinkedHashMap<>();
            forEachData(folder, (tag, json) -> {
                List<String> entries = tags.computeIfAbsent(tag, k -> new ArrayList<>());
                if (json.getAsJsonObject().has("replace") && json.getAsJsonObject().get("replace").getAsBoolean()) entries.clear();
                // An object entry keeps only its id; its required flag is ignored.
                for (JsonElement e : json.getAsJsonObject().getAsJsonArray("values")) entries.add(e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString());
            });
            tags.forEach((tag, entries) -> ((Registry) r).addTagEntries(TagKey.m_203882_((net.minecraft.resources.ResourceKey) r.key(), tag), entries));
        }
    }

    // All data/<ns>/<folder>/<path>.json on the class path by id ns:path (the mod's own root first wins).
    public static Map<ResourceLocation, JsonElement> readData(String folder) {
        Map<ResourceLocation, JsonElement> out = new LinkedHashMap<>();
        forEachData(folder, out::putIfAbsent);
        return out;
    }

    public static void forEachData(String folder, BiConsumer<ResourceLocation, JsonElement> visitor) {
        for (Path root : roots()) {
            Path data = root.resolve("data");
            if (!Files.isDirectory(data)) continue;
            try (Stream<Path> namespaces = Files.list(data)) {
                for (Path ns : namespaces.sorted().toList()) {
                    Path dir = ns.resolve(folder);
                    if (!Files.isDirectory(dir)) continue;
                    try (Stream<Path> files = Files.walk(dir)) {
                        for (Path f : files.filter(x -> x.toString().endsWith(".json")).sorted().toList()) {
                            String rel = dir.relativize(f).toString().replace('\\', '/');
                            String nsName = ns.getFileName().toString().replace("/", "");
                            visitor.accept(new ResourceLocation(nsName, rel.substring(0, rel.length() - 5)), JsonParser.parseString(Files.readString(f)));
                        }
                    }
                }
            } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
        }
    }

    private static List<Path> roots;

    private static synchronized List<Path> roots() {
        if (roots != null && modRoot != null) return roots;
        LinkedHashSet<Path> out = new LinkedHashSet<>();
        if (modRoot != null) out.add(modRoot);
        try {
            for (URL u : Collections.list(loader().getResources("data"))) out.add(root(u, "data"));
            for (String e : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
                Path p = Path.of(e);
                if (Files.isDirectory(p)) out.add(p);
                else if (e.endsWith(".jar") && Files.isRegularFile(p)) out.add(jarRoot(p.toUri()));
            }
        } catch (Exception e) { throw new IllegalStateException(e); }
        return roots = new ArrayList<>(out);
    }

    private static Path root(URL url, String entry) throws Exception {
        if (url.getProtocol().equals("jar")) {
            String s = url.toString();
            return jarRoot(URI.create(s.substring(4, s.indexOf("!/"))));
        }
        Path p = Path.of(url.toURI());
        for (int i = 0; i < entry.split("/").length; i++) p = p.getParent();
        return p;
    }

    private static synchronized Path jarRoot(URI jar) throws java.io.IOException {
        Path jarPath = Path.of(jar).toAbsolutePath().normalize();
        FileSystem fs = JARS.get(jarPath.toString());
        if (fs == null) {
            try { fs = FileSystems.newFileSystem(jarPath, (ClassLoader) null); }
            catch (FileSystemAlreadyExistsException e) { fs = FileSystems.getFileSystem(URI.create("jar:" + jarPath.toUri())); }
            JARS.put(jarPath.toString(), fs);
        }
        return fs.getPath("/");
    }
}
