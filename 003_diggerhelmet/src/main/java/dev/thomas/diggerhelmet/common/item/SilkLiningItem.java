/*
 * Tooltip-only item that adds a gray description and a blue usage line. When TFCAmbiental is
 * loaded, it also adds two stat lines. Each stat line combines a literal number with a
 * tfcambiental translation key.
 */
package dev.thomas.diggerhelmet.common.item;

import dev.thomas.diggerhelmet.DiggerHelmet;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SilkLiningItem extends Item {
    public SilkLiningItem(Properties properties) {
        super(properties);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level,
                                @NotNull List<Component> components, @NotNull TooltipFlag flag) {
        components.add(Component.m_237115_("tooltip.diggerhelmet.silk_lining.main")
                .m_130940_(ChatFormatting.GRAY));
        components.add(Component.m_237115_("tooltip.diggerhelmet.silk_lining.usage")
                .m_130940_(ChatFormatting.BLUE));

        // Without TFCAmbiental, only the two description lines appear.
        if (DiggerHelmet.isTFCAmbientalLoaded()) {
            // The -1.0 and +1.0 are literal text, not computed here. m_130940_ is applied to the
            // outer component after m_7220_, so the colour covers both the number and the appended
            // translation.
            components.add(Component.m_237113_("• -1.0 ")
                    .m_7220_(Component.m_237115_("tfcambiental.tooltip.thermoregulation"))
                    .m_130940_(ChatFormatting.AQUA));
            components.add(Component.m_237113_("• +1.0 ")
                    .m_7220_(Component.m_237115_("tfcambiental.tooltip.thermal_insulation"))
                    .m_130940_(ChatFormatting.GREEN));
        }

        // Called last, so any inherited lines appear below these, the reverse of
        // MiningSpeedModifier.
        super.m_7373_(stack, level, components, flag);
    }
}
