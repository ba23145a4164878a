// Stand-in for Minecraft 1.20.1's FoodData (SRG names).
package net.minecraft.world.food;

public class FoodData {
    public int foodLevel = 20;
}
