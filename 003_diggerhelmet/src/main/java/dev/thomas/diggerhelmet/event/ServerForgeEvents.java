/*
 * On the logical server, gives each newly spawned zombie, except zombified piglins, a configured
 * chance to hold an eternal candle in its main hand.
 */
package dev.thomas.diggerhelmet.event;

import dev.thomas.diggerhelmet.common.init.registries.ModItems;
import dev.thomas.diggerhelmet.config.DiggerHelmetConfig;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "diggerhelmet")
public class ServerForgeEvents {

    @SubscribeEvent
    public static void onZombieSpawn(EntityJoinLevelEvent event) {
        // Only give candles on the server, and only to a zombie that joins for the first time
        if (event.getLevel().m_5776_() || event.loadedFromDisk()) {
            // Zombies reloaded from saved chunks are skipped, so each zombie gets one roll when
            // first spawned rather than a new roll on every load.
            return;
        }
        if (event.getEntity() instanceof Zombie zombie) {
            // ZombifiedPiglin is a subclass of Zombie, so the pattern above also matches it and it
            // must be excluded here.
            if (zombie instanceof ZombifiedPiglin) return;
            // The config toggle is checked first, so no random number is drawn when the feature is
            // off.
            if (DiggerHelmetConfig.ENABLE_ZOMBIE_CANDLE.get() && zombie.m_217043_().m_188501_() <= DiggerHelmetConfig.ZOMBIE_CANDLE_CHANCE.get()) {
                ItemStack candle = new ItemStack(ModItems.ETERNAL_CANDLE.get());
                zombie.m_8061_(EquipmentSlot.MAINHAND, candle);
            }
        }
    }
}
