// Stand-in for Minecraft 1.20.1's DataGenerator (with Forge's addProvider(boolean, provider)).
package net.minecraft.data;

import java.nio.file.Path;
import java.util.*;

public class DataGenerator {
    private final Path output; private final List<DataProvider> providers = new ArrayList<>();
    public DataGenerator(Path output) { this.output = output; }
    public PackOutput getPackOutput() { return new PackOutput(output); }
    public <T extends DataProvider> T addProvider(boolean run, T provider) { if (run) providers.add(provider); return provider; }
    /**
     * Uses no cache, so unchanged files are rewritten on each run.
     */
    public void run() { for (DataProvider p : providers) p.run(CachedOutput.NO_CACHE).join(); }
}
