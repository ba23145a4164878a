// Stand-in for Minecraft 1.20.1's MinecraftServer (SRG names): a task queue (execute) run by m_18699_; RECIPES is the (single, integrated) server's recipe manager that the loader fills and every level asks.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class MinecraftServer implements Executor {
    public static final net.minecraft.world.item.crafting.RecipeManager RECIPES = new net.minecraft.world.item.crafting.RecipeManager();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    @Override public void execute(Runnable task) { tasks.add(task); }
    public void m_18699_() { Runnable r; while ((r = tasks.poll()) != null) r.run(); }
}
