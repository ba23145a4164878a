// Stand-in for Minecraft 1.20.1's FoodData (SRG names): a player's hunger (TFC swaps in its own subclass).
package net.minecraft.world.food;

public class FoodData {
    public int foodLevel = 20;
}
