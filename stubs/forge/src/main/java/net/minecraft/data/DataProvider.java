// Stand-in for Minecraft 1.20.1's DataProvider.
package net.minecraft.data;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.CompletableFuture;

public interface DataProvider {
    CompletableFuture<?> run(CachedOutput output);
    String getName();
    static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path) {
        try { output.writeIfNeeded(path, (new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(sorted(json)) + "\n").getBytes(StandardCharsets.UTF_8)); return CompletableFuture.completedFuture(null); }
        catch (Exception e) { return CompletableFuture.failedFuture(e); }
    }
    /**
     * Orders keys purely alphabetically, whereas Minecraft puts certain fixed keys first.
     */
    private static JsonElement sorted(JsonElement e) {
        if (e.isJsonArray()) { com.google.gson.JsonArray a = new com.google.gson.JsonArray(); e.getAsJsonArray().forEach(x -> a.add(sorted(x))); return a; }
        if (!e.isJsonObject()) return e;
        Map<String, JsonElement> m = new TreeMap<>(); e.getAsJsonObject().entrySet().forEach(x -> m.put(x.getKey(), sorted(x.getValue())));
        JsonObject o = new JsonObject(); m.forEach(o::add); return o;
    }
}
