// Stand-in for TFC's Drinkable.
package net.dries007.tfc.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.dries007.tfc.common.capabilities.food.TFCFoodData;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.material.Fluid;

public class Drinkable {
    private static final Map<Fluid, Drinkable> DRINKABLES = new ConcurrentHashMap<>();
    private final float thirst;
    private final boolean mayDrinkWhenFull;

    public Drinkable(float thirst, boolean mayDrinkWhenFull) { this.thirst = thirst; this.mayDrinkWhenFull = mayDrinkWhenFull; }

    public static void register(Fluid fluid, Drinkable drinkable) { DRINKABLES.put(fluid, drinkable); }

    public static Drinkable get(Fluid fluid) { return DRINKABLES.get(fluid); }

    public boolean mayDrinkWhenFull() { return mayDrinkWhenFull; }

    /**
     * Only raises thirst, by thirst × mB / 25; TFC's Drinkable can also apply effects and
     * intoxication.
     */
    public void onDrink(Player player, int mB) {
        if (player.m_36324_() instanceof TFCFoodData data) data.addThirst(thirst * mB / 25f);
    }
}
