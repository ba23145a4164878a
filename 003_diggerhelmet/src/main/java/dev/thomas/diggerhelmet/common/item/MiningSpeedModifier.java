/*
 * An item with no behaviour of its own beyond its tooltip. The tooltip shows a base line and the
 * pickaxe and shovel multipliers from DiggerHelmetConfig. The two static getters read the config
 * on every call and do no caching, so other code calling them sees the current values.
 */
package dev.thomas.diggerhelmet.common.item;

import dev.thomas.diggerhelmet.config.DiggerHelmetConfig;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MiningSpeedModifier extends Item {
    public MiningSpeedModifier(Properties properties) {
        super(properties);
    }

    public static float getPickaxeMultiplier() {
        // The config value is narrowed to float with floatValue.
        return DiggerHelmetConfig.PICKAXE_MULTIPLIER.get().floatValue();
    }

    public static float getShovelMultiplier() {
        return DiggerHelmetConfig.SHOVEL_MULTIPLIER.get().floatValue();
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level,
                                @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        // super runs first, so any inherited lines come above the three added here.
        super.m_7373_(stack, level, tooltip, flag);

        tooltip.add(Component.m_237115_("item.diggerhelmet.mining_speed_modifier.desc.base")
                .m_130940_(ChatFormatting.YELLOW));

        // The multiplier is passed as a format argument to the translation key, so the key's text
        // must include a placeholder to show it.
        tooltip.add(Component.m_237110_("item.diggerhelmet.mining_speed_modifier.desc.pickaxe",
                getPickaxeMultiplier())
                .m_130940_(ChatFormatting.GREEN));

        tooltip.add(Component.m_237110_("item.diggerhelmet.mining_speed_modifier.desc.shovel",
                getShovelMultiplier())
                .m_130940_(ChatFormatting.DARK_GREEN));
    }
}
