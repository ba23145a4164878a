// Stand-in for TFC's TFCFoodData.
package net.dries007.tfc.common.capabilities.food;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;

public class TFCFoodData extends FoodData {
    public static final float MAX_THIRST = 100f;
    private float thirst = MAX_THIRST;

    public TFCFoodData(FoodData original) { foodLevel = original.foodLevel; }

    public static void replaceFoodStats(Player player) {
        if (!(player.f_36097_ instanceof TFCFoodData)) player.f_36097_ = new TFCFoodData(player.f_36097_);
    }

    public float getThirst() { return thirst; }

    public void setThirst(float thirst) { this.thirst = Math.max(0f, Math.min(MAX_THIRST, thirst)); }

    public void addThirst(float toAdd) { setThirst(thirst + toAdd); }
}
