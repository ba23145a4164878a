/*
 * Defines an item that adds one tooltip line showing the cooldown stored in the stack's tag. It
 * also has static accessors that read the drink amount and default cooldown from config on every
 * call, so no value is cached here.
 */
package dev.thomas.diggerhelmet.common.item;

import dev.thomas.diggerhelmet.config.DiggerHelmetConfig;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AutoDrinkerItem extends Item
{
    /**
     * Tag key in the fluid registry for the "tfc:custom_drinkables" tag; which fluids belong to it
     * is decided by data, not by this class.
     */
    public static final TagKey<Fluid> ALLOWED_FLUIDS = TagKey.m_203882_(Registries.f_256808_, ResourceLocation.fromNamespaceAndPath("tfc", "custom_drinkables"));

    public static final String TAG_COOLDOWN = "cooldown";

    public AutoDrinkerItem(Properties properties)
    {
        super(properties);
    }

    public static int getDrinkAmount() {
        return DiggerHelmetConfig.DRINK_MB.get();
    }

    public static int getDefaultCooldown() {
        return DiggerHelmetConfig.DEFAULT_COOLDOWN.get();
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag)
    {
        // Divides the stored cooldown by 20 ticks per second using integer division, so 600 shows
        // as 30 and 59 shows as 2.
        tooltip.add(Component.m_237110_("tooltip.diggerhelmet.cooldown", stack.m_41784_().m_128451_(TAG_COOLDOWN) / 20).m_130940_(ChatFormatting.YELLOW));
    }
}
