// Stand-in for Minecraft 1.20.1's CachedOutput: where data providers write files (NO_CACHE writes straight to disk).
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public interface CachedOutput {
    CachedOutput NO_CACHE = (path, data) -> { Files.createDirectories(path.getParent()); Files.write(path, data); };
    void writeIfNeeded(Path path, byte[] data) throws IOException;
}
