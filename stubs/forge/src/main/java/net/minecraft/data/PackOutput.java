// Stand-in for Minecraft 1.20.1's PackOutput.
package net.minecraft.data;

import java.nio.file.Path;

public class PackOutput {
    public enum Target { DATA_PACK("data"), RESOURCE_PACK("assets"), REPORTS("reports"); final String directory; Target(String d) { directory = d; } }
    private final Path outputFolder;
    public PackOutput(Path outputFolder) { this.outputFolder = outputFolder; }
    public Path getOutputFolder(Target target) { return outputFolder.resolve(target.directory); }
}
