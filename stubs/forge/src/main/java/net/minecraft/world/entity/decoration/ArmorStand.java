// Stand-in for Minecraft 1.20.1's ArmorStand.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class ArmorStand extends LivingEntity {
    public ArmorStand(EntityType<? extends ArmorStand> type, Level level) { super(type, level); }
}
