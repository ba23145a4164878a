// Stand-in for Minecraft 1.20.1's BucketItem.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.world.level.material.Fluid;

public class BucketItem extends Item {
    private final Supplier<? extends Fluid> fluid;
    /**
     * Unlike the game's bucket, no use override picks up or places the fluid.
     */
    public BucketItem(Supplier<? extends Fluid> fluid, Properties properties) { super(properties); this.fluid = fluid; }
}
