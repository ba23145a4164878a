// Stand-in for Minecraft 1.20.1's MinecraftServer (SRG names).
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.*;

public class MinecraftServer implements Executor {
    public static final net.minecraft.world.item.crafting.RecipeManager RECIPES = new net.minecraft.world.item.crafting.RecipeManager();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    /**
     * Queued tasks are never run, unlike on a real server.
     */
    @Override public void execute(Runnable task) { tasks.add(task); }
}
