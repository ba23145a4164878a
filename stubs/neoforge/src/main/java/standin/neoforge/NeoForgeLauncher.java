// Stand-in for the NeoForge mod loader.
package standin.neoforge;

import standin.Toml;
import com.google.gson.*;
import com.simibubi.create.foundation.item.render.*;
import java.io.*;
import java.lang.reflect.Constructor;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import java.util.stream.Stream;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.*;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.registries.*;
import net.neoforged.neoforge.registries.datamaps.*;
import org.objectweb.asm.*;
import standin.mixin.MixinAgent;

public final class NeoForgeLauncher {
    private static final String MOD = "Lnet/neoforged/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/neoforged/fml/common/EventBusSubscriber;";
    private static final Map<String, String> STAND_IN_MODS = Map.of(
        "create", "com/simibubi/create/Create.class",
        "flywheel", "dev/engine_room/flywheel/api/visualization/VisualizationManager.class",
        "jei", "mezz/jei/api/recipe/category/IRecipeCategory.class",
        "create_dragons_plus", "plus/dragons/createdragonsplus/common/processing/freeze/BlockFreezer.class");

    private static boolean started;
    private static String modId;
    private static IEventBus modBus;
    private static ModContainer container;
    private static Object modInstance;
    public static final List<String> mixinConfigs = new ArrayList<>();
    public static final List<DataMapType<?, ?>> dataMaps = new ArrayList<>();
    public static final List<Pack> clientPacks = new ArrayList<>();
    public static final List<Pack> serverPacks = new ArrayList<>();
    /** Class-level annotations of the mod's classes: descriptor -> class names (what NeoForge's scan data offers other mods). */
    public static final Map<String, List<String>> annotated = new LinkedHashMap<>();

    private NeoForgeLauncher() {}

    public static String modId() { return modId; }
    /** Ids of one registry whose namespace is the mod's, in registration order. */
    public static List<ResourceLocation> registered(ResourceKey<? extends Registry<?>> registryKey) {
        List<ResourceLocation> out = new ArrayList<>();
        Registry<?> registry = BuiltInRegistries.REGISTRY.get(registryKey.location());
        if (registry != null) for (ResourceLocation id : registry.keySet()) if (id.getNamespace().equals(modId)) out.add(id);
        return out;
    }

    public static void main(String[] args) {
        start();
        System.out.println("Started mod " + modId + " on the stand-in NeoForge loader (dist " + FMLEnvironment.dist + "), loaded mods " + new TreeSet<>(ModList.get().loaded));
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            List<ResourceLocation> ids = registered(registry.key());
            if (ids.isEmpty()) continue;
            System.out.println(registry.key().location() + " (" + ids.size() + ")");
            ids.forEach(id -> System.out.println("  " + id));
        }
        for (DataMapType<?, ?> type : dataMaps) System.out.println("data map " + type.id() + " (" + type.registryKey().location() + "): " + type.values.size() + " entries");
        clientPacks.forEach(pack -> System.out.println("client pack " + pack.location().id()));
        serverPacks.forEach(pack -> System.out.println("server pack " + pack.location().id()));
    }

    public static synchronized void start() {
        if (started) return;
        started = true;
        try {
            run();
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    private static ClassLoader loader() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        return cl != null ? cl : NeoForgeLauncher.class.getClassLoader();
    }

    private static void run() throws IOException, ReflectiveOperationException {
        ClassLoader cl = loader();
        // The dist is fixed to CLIENT, so only client-side subscribers register and
        // DEDICATED_SERVER paths never run, whereas the real loader sets the dist from how the
        // game was launched.
        FMLEnvironment.dist = Dist.CLIENT;
        ModList.get().loaded.add("minecraft");
        ModList.get().loaded.add("neoforge");
        // Other mods count as loaded when one of their marker classes is on the class path,
        // whereas the real loader builds its mod list from each mod file's metadata.
        STAND_IN_MODS.forEach((id, marker) -> { if (cl.getResource(marker) != null) ModList.get().loaded.add(id); });

        URL tomlUrl = cl.getResource("META-INF/neoforge.mods.toml");
        if (tomlUrl == null) throw new IllegalStateException("No META-INF/neoforge.mods.toml on the class path");
        String toml;
        try (InputStream in = tomlUrl.openStream()) { toml = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        List<Map<String, Object>> mods = Toml.tables(toml, "mods");
        if (mods.isEmpty()) throw new IllegalStateException("No [[mods]] in " + tomlUrl);
        // Only the first [[mods]] entry is used, whereas the real loader loads every mod that a
        // mods.toml declares.
        modId = (String) mods.get(0).get("modId");
        ModList.get().loaded.add(modId);
        for (Map<String, Object> dep : Toml.tables(toml, "dependencies." + modId)) {
            // Only required dependencies are checked, and only for presence: versionRange is
            // ignored and incompatible or discouraged entries have no effect, whereas the real
            // loader enforces or reports all of these.
            if ("required".equals(dep.get("type")) && !ModList.get().isLoaded((String) dep.get("modId"))) {
                throw new IllegalStateException("Mod " + modId + " requires " + dep.get("modId") + ", which is not present");
            }
        }

        // Mixin configs first: no mod or stand-in class may load before its mixins are known.
        for (Map<String, Object> mixin : Toml.tables(toml, "mixins")) {
            String config = (String) mixin.get("config");
            if (config == null) continue;
            mixinConfigs.add(config);
            MixinAgent.addConfiguration(config);
        }

        // Vanilla content, then the stand-in mods' own (their entry class's static set-up), as the game has them before mods construct.
        Bootstrap.bootStrap();
        if (ModList.get().isLoaded("create")) Class.forName("com.simibubi.create.Create", true, cl);

        List<String[]> modClasses = new ArrayList<>();
        List<String[]> subscribers = new ArrayList<>();
        scanRoot(tomlUrl, modClasses, subscribers);

        modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        container = new ModContainer(modId);

        for (String[] mod : modClasses) {
            if (!modId.equals(mod[1])) continue;
            modInstance = construct(Class.forName(mod[0], true, cl));
        }
        if (modInstance == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class under " + tomlUrl);

        for (String[] sub : subscribers) {
            if (!(sub[1].isEmpty() || sub[1].equals(modId)) || !sub[3].contains(Dist.CLIENT.name())) continue;
            Class<?> cls = Class.forName(sub[0], true, cl);
            ("MOD".equals(sub[2]) ? modBus : NeoForge.EVENT_BUS).register(cls);
        }

        NeoForgeRegistries.FLUID_TYPES.key();
        List<Registry<?>> registries = new ArrayList<>();
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) registries.add(registry);
        for (Registry<?> registry : registries) post(new RegisterEvent(registry.key(), registry));
        post(new BlockEntityTypeAddBlocksEvent());
        post(new RegisterCapabilitiesEvent());

        RegisterDataMapTypesEvent dataMapTypes = post(new RegisterDataMapTypesEvent());
        dataMaps.addAll(dataMapTypes.types);
        // Tags, data maps, recipes and loot tables are read once here from data folders and jars
        // on the class path, whereas the game reads them from data packs on every data reload.
        List<Path> roots = dataRoots(cl);
        loadTags(roots);
        for (DataMapType<?, ?> type : dataMaps) loadDataMap(cl, type);
        dataFiles(roots, "recipe").forEach((path, jsons) -> jsons.stream().filter(j -> ICondition.conditionsMatched(j, ICondition.IContext.EMPTY)).forEach(j ->
            RecipeManager.LOADED.load(ResourceLocation.fromNamespaceAndPath(path.split("/")[1], path.substring(path.indexOf("/recipe/") + 8, path.length() - 5)), j)));
        dataFiles(roots, "loot_table").forEach((path, jsons) ->
            LootTable.LOADED.put(ResourceLocation.fromNamespaceAndPath(path.split("/")[1], path.substring(path.indexOf("/loot_table/") + 12, path.length() - 5)), lootTable(path, jsons.getLast())));

        post(new FMLCommonSetupEvent());

        post(new RegisterClientExtensionsEvent());
        post(new EntityRenderersEvent.RegisterRenderers());
        post(new RegisterParticleProvidersEvent());
        for (PackType type : new PackType[] {PackType.CLIENT_RESOURCES, PackType.SERVER_DATA}) {
            AddPackFindersEvent finders = post(new AddPackFindersEvent(type));
            List<Pack> into = type == PackType.CLIENT_RESOURCES ? clientPacks : serverPacks;
            // Found packs are only collected into these two lists, whereas the game adds them to
            // its pack repositories.
            finders.sources.forEach(source -> source.loadPacks(into::add));
        }
        post(new FMLClientSetupEvent());

        // Resource load: every item's model is baked, then Create's model swapper wraps those of the items it renders itself.
        Map<Item, BakedModel> models = Minecraft.getInstance().getItemRenderer().models;
        // No model files are read: each item gets a named placeholder instead, whereas the game
        // bakes models from resource-pack JSON.
        for (Item item : BuiltInRegistries.ITEM) models.put(item, new BakedModel.Named(String.valueOf(item)));
        CustomRenderedItems.forEach(item -> models.computeIfPresent(item, (i, model) -> new CustomRenderedItemModel(model)));
    }

    /** Posts a mod-bus event as the loader does, running work that listeners enqueued. */
    public static <E extends Event & IModBusEvent> E post(E event) {
        // Listeners run on the calling thread one event at a time, whereas in the real loader,
        // listeners of different mods run concurrently on worker threads for a
        // ParallelDispatchEvent, and enqueueWork tasks then run on the main thread.
        modBus.post(event);
        if (event instanceof ParallelDispatchEvent parallel) parallel.runEnqueuedWork();
        return event;
    }

    private static Object construct(Class<?> cls) throws ReflectiveOperationException {
        Constructor<?> best = null;
        for (Constructor<?> c : cls.getDeclaredConstructors()) {
            boolean ok = true;
            for (Class<?> p : c.getParameterTypes()) ok &= p == IEventBus.class || p == ModContainer.class || p == Dist.class;
            if (ok && (best == null || c.getParameterCount() > best.getParameterCount())) best = c;
        }
        if (best == null) throw new IllegalStateException("@Mod class " + cls.getName() + " has no (IEventBus, ModContainer, Dist) constructor");
        Object[] args = new Object[best.getParameterCount()];
        Class<?>[] types = best.getParameterTypes();
        for (int i = 0; i < args.length; i++) args[i] = types[i] == IEventBus.class ? modBus : types[i] == ModContainer.class ? container : FMLEnvironment.dist;
        best.setAccessible(true);
        return best.newInstance(args);
    }

    // ---- class scan (ASM; no class is loaded) ----

    private static void scanRoot(URL tomlUrl, List<String[]> modClasses, List<String[]> subscribers) throws IOException {
        for (byte[] bytes : classFiles(tomlUrl)) {
            ClassReader reader = new ClassReader(bytes);
            String name = reader.getClassName().replace('/', '.');
            reader.accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                    annotated.computeIfAbsent(desc, k -> new ArrayList<>()).add(name);
                    if (desc.equals(MOD)) {
                        String[] mod = {name, ""};
                        modClasses.add(mod);
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override public void visit(String key, Object value) { if (key.equals("value")) mod[1] = (String) value; }
                        };
                    }
                    if (desc.equals(SUBSCRIBER)) {
                        String[] sub = {name, "", "GAME", "CLIENT,DEDICATED_SERVER"};
                        subscribers.add(sub);
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override public void visit(String key, Object value) { if (key.equals("modid")) sub[1] = (String) value; }
                            @Override public void visitEnum(String key, String desc, String value) { if (key.equals("bus")) sub[2] = value; }
                            @Override public AnnotationVisitor visitArray(String key) {
                                if (!key.equals("value")) return null;
                                sub[3] = "";
                                return new AnnotationVisitor(Opcodes.ASM9) {
                                    @Override public void visitEnum(String k, String d, String value) { sub[3] += value + ","; }
                                };
                            }
                        };
                    }
                    return null;
                }
            }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        }
    }

    private static List<byte[]> classFiles(URL tomlUrl) throws IOException {
        List<byte[]> out = new ArrayList<>();
        if (tomlUrl.getProtocol().equals("jar")) {
            try (JarFile jar = new JarFile(jarPath(tomlUrl).toFile())) {
                for (JarEntry e : Collections.list(jar.entries())) {
                    if (e.getName().endsWith(".class") && !e.getName().endsWith("module-info.class")) {
                        try (InputStream in = jar.getInputStream(e)) { out.add(in.readAllBytes()); }
                    }
                }
            }
        } else {
            Path root = Path.of(URI.create(tomlUrl.toString())).getParent().getParent();
            try (Stream<Path> walk = Files.walk(root)) {
                for (Path p : walk.filter(p -> p.toString().endsWith(".class")).toList()) out.add(Files.readAllBytes(p));
            }
        }
        return out;
    }

    // ---- data: tags and data maps ----

    private static List<Path> dataRoots(ClassLoader cl) throws IOException {
        Set<Path> roots = new LinkedHashSet<>();
        for (URL url : Collections.list(cl.getResources("data"))) {
            if (url.getProtocol().equals("file")) roots.add(Path.of(URI.create(url.toString())).getParent());
        }
        for (URL url : Collections.list(cl.getResources("META-INF/MANIFEST.MF"))) {
            if (url.getProtocol().equals("jar")) roots.add(jarPath(url));
        }
        return new ArrayList<>(roots);
    }

    private static Path jarPath(URL url) {
        String file = url.getPath();
        return Path.of(URI.create(file.substring(0, file.indexOf("!/"))));
    }

    /** Reads every data/<ns>/<kind>/.../<path>.json (kind: tags, recipe) of the given roots into name -> JSON documents. */
    private static Map<String, List<JsonObject>> dataFiles(List<Path> roots, String kind) throws IOException {
        Map<String, List<JsonObject>> files = new LinkedHashMap<>();
        for (Path root : roots) {
            if (Files.isDirectory(root)) {
                Path data = root.resolve("data");
                if (!Files.isDirectory(data)) continue;
                try (Stream<Path> walk = Files.walk(data)) {
                    for (Path p : walk.filter(p -> p.toString().endsWith(".json")).toList()) {
                        String rel = root.relativize(p).toString().replace('\\', '/');
                        if (rel.split("/").length > 3 && rel.split("/")[2].equals(kind)) files.computeIfAbsent(rel, k -> new ArrayList<>()).add(readJson(Files.newInputStream(p)));
                    }
                }
            } else if (Files.isRegularFile(root)) {
                try (JarFile jar = new JarFile(root.toFile())) {
                    for (JarEntry e : Collections.list(jar.entries())) {
                        String rel = e.getName();
                        if (rel.startsWith("data/") && rel.endsWith(".json") && rel.split("/").length > 3 && rel.split("/")[2].equals(kind)) {
                            files.computeIfAbsent(rel, k -> new ArrayList<>()).add(readJson(jar.getInputStream(e)));
                        }
                    }
                }
            }
        }
        return files;
    }

    private static JsonObject readJson(InputStream in) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) { return JsonParser.parseReader(reader).getAsJsonObject(); }
    }

    /** data/<ns>/tags/ + this + /<path>.json: plain paths for vanilla registries, <ns>/<path> for others. */
    private static String registryDir(ResourceLocation registry) {
        return registry.getNamespace().equals("minecraft") ? registry.getPath() : registry.getNamespace() + "/" + registry.getPath();
    }

    private static void loadTags(List<Path> roots) throws IOException {
        Map<String, List<JsonObject>> files = dataFiles(roots, "tags");
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) bindTags(registry, files);
    }

    private static <T> void bindTags(Registry<T> registry, Map<String, List<JsonObject>> files) {
        String dir = "/tags/" + registryDir(registry.key().location()) + "/";
        Map<ResourceLocation, List<JsonObject>> docs = new LinkedHashMap<>();
        files.forEach((path, jsons) -> {
            int at = path.indexOf(dir);
            if (at < 0 || path.indexOf('/', 5) != at) return;
            String ns = path.substring(5, at);
            String name = path.substring(at + dir.length(), path.length() - 5);
            docs.put(ResourceLocation.fromNamespaceAndPath(ns, name), jsons);
        });
        Map<ResourceLocation, Set<T>> resolved = new LinkedHashMap<>();
        for (ResourceLocation id : docs.keySet()) resolveTag(registry, id, docs, resolved, new LinkedHashSet<>());
        resolved.forEach((id, values) -> registry.tags.put(TagKey.create(registry.key(), id), values));
    }

    private static <T> Set<T> resolveTag(Registry<T> registry, ResourceLocation id, Map<ResourceLocation, List<JsonObject>> docs,
                                         Map<ResourceLocation, Set<T>> resolved, Set<ResourceLocation> visiting) {
        Set<T> done = resolved.get(id);
        if (done != null) return done;
        if (!visiting.add(id)) throw new IllegalStateException("Tag cycle at " + id);
        Set<T> values = new LinkedHashSet<>();
        for (JsonObject doc : docs.getOrDefault(id, List.of())) {
            if (!ICondition.conditionsMatched(doc, ICondition.IContext.EMPTY)) continue;
            if (doc.has("replace") && doc.get("replace").getAsBoolean()) values.clear();
            for (JsonElement entry : doc.getAsJsonArray("values")) {
                boolean required = !entry.isJsonObject() || !entry.getAsJsonObject().has("required") || entry.getAsJsonObject().get("required").getAsBoolean();
                String ref = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
                if (ref.startsWith("#")) {
                    ResourceLocation inner = ResourceLocation.parse(ref.substring(1));
                    if (docs.containsKey(inner)) values.addAll(resolveTag(registry, inner, docs, resolved, visiting));
                    else if (registry.tags.containsKey(TagKey.create(registry.key(), inner))) values.addAll(registry.tags.get(TagKey.create(registry.key(), inner)));
                    else if (required) throw new IllegalStateException("Tag " + id + " names missing tag " + inner);
                } else {
                    ResourceLocation element = ResourceLocation.parse(ref);
                    if (registry.containsKey(element)) values.add(registry.get(element));
                    else if (required) throw new IllegalStateException("Tag " + id + " names missing " + registry.key().location() + " entry " + element);
                }
            }
        }
        visiting.remove(id);
        resolved.put(id, values);
        return values;
    }

    @SuppressWarnings("unchecked")
    private static <R, T> void loadDataMap(ClassLoader cl, DataMapType<R, T> type) throws IOException {
        Registry<R> registry = (Registry<R>) BuiltInRegistries.REGISTRY.get(type.registryKey().location());
        String path = "data/" + type.id().getNamespace() + "/data_maps/" + registryDir(type.registryKey().location()) + "/" + type.id().getPath() + ".json";
        type.values.clear();
        for (URL url : Collections.list(cl.getResources(path))) {
            JsonObject doc = readJson(url.openStream());
            if (!ICondition.conditionsMatched(doc, ICondition.IContext.EMPTY)) continue;
            if (doc.has("replace") && doc.get("replace").getAsBoolean()) type.values.clear();
            if (doc.has("values")) {
                for (Map.Entry<String, JsonElement> e : doc.getAsJsonObject("values").entrySet()) {
                    JsonElement json = e.getValue();
                    if (json.isJsonObject() && json.getAsJsonObject().has("value") && (json.getAsJsonObject().has("replace") || json.getAsJsonObject().size() == 1)) {
                        json = json.getAsJsonObject().get("value");
                    }
                    if (!ICondition.conditionsMatched(e.getValue(), ICondition.IContext.EMPTY)) continue;
                    String key = e.getKey();
                    T value = type.codec().decodeJson(json).getOrThrow();
                    for (R element : elements(registry, key, path)) type.values.put(element, value);
                }
            }
            if (doc.has("remove")) {
                for (JsonElement removed : doc.getAsJsonArray("remove")) {
                    for (R element : elements(registry, removed.getAsString(), path)) type.values.remove(element);
                }
            }
        }
    }

    /** Reads a loot table of item entries under survives_explosion and block_state_property conditions (what the mod's tables use). */
    private static LootTable lootTable(String file, JsonObject json) {
        LootTable.Builder table = LootTable.lootTable();
        for (JsonElement p : json.getAsJsonArray("pools")) {
            // Rolls must be a plain number here, and bonus_rolls, pool conditions and any
            // functions are silently ignored, whereas the game also accepts number providers such
            // as uniform and applies all of those.
            LootPool.Builder pool = LootPool.lootPool().setRolls(ConstantValue.exactly(p.getAsJsonObject().get("rolls").getAsFloat()));
            for (JsonElement e : p.getAsJsonObject().getAsJsonArray("entries")) {
                JsonObject entry = e.getAsJsonObject();
                if (!entry.get("type").getAsString().equals("minecraft:item")) throw new IllegalStateException(file + ": cannot read entry " + entry);
                LootItem.Builder item = LootItem.lootTableItem(BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.get("name").getAsString())));
                if (entry.has("conditions")) for (JsonElement c : entry.getAsJsonArray("conditions")) item.when(lootCondition(file, c.getAsJsonObject()));
                pool.add(item);
            }
            table.withPool(pool);
        }
        return table.build();
    }

    private static LootItemCondition.Builder lootCondition(String file, JsonObject c) {
        if (c.get("condition").getAsString().equals("minecraft:survives_explosion")) return ExplosionCondition.survivesExplosion();
        if (!c.get("condition").getAsString().equals("minecraft:block_state_property")) throw new IllegalStateException(file + ": cannot read condition " + c);
        Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(c.get("block").getAsString()));
        StatePropertiesPredicate.Builder properties = StatePropertiesPredicate.Builder.properties();
        c.getAsJsonObject("properties").entrySet().forEach(e -> properties.hasProperty(block.getStateDefinition().getProperty(e.getKey()), e.getValue().getAsString()));
        return LootItemBlockStatePropertyCondition.hasBlockStateProperties(block).setProperties(properties);
    }

    private static <R> List<R> elements(Registry<R> registry, String key, String file) {
        if (key.startsWith("#")) return new ArrayList<>(registry.tags.getOrDefault(TagKey.create(registry.key(), ResourceLocation.parse(key.substring(1))), Set.of()));
        ResourceLocation id = ResourceLocation.parse(key);
        if (!registry.containsKey(id)) throw new IllegalStateException(file + " names missing " + registry.key().location() + " entry " + id);
        return List.of(registry.get(id));
    }

}
