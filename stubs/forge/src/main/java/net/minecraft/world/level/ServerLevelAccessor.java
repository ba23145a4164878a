// Stand-in for Minecraft 1.20.1's ServerLevelAccessor: a server-side world accessor (spawn rules get one).
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
