// Stand-in for Minecraft 1.21.1's SnowGolem.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class SnowGolem extends LivingEntity {
    private boolean pumpkin = true;
    public SnowGolem(EntityType<? extends SnowGolem> type, Level level) { super(type, level); }
}
