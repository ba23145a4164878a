package com.bravorio.fluidlogistics.content.logistics.fluidPackage;

import com.bravorio.fluidlogistics.datacomponent.FluidTankContent;
import com.bravorio.fluidlogistics.migration.item.LegacyCompressedTankMigration;
import com.bravorio.fluidlogistics.registry.AllDataComponents;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * Legacy item that once carried a fluid through the logistics network. Its fluid sits in
 * FLUID_TANK_CONTENT; using it turns it into a fluid package.
 */
public class CompressedTankItem extends Item {

    public CompressedTankItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return LegacyCompressedTankMigration.use(level, player, hand);
    }

    /**
     * True for a compressed tank that holds fluid.
     */
    public static boolean isFluidStack(ItemStack stack) {
        return stack.getItem() instanceof CompressedTankItem && !getFluid(stack).isEmpty();
    }

    /**
     * The stored fluid as a fresh copy, or FluidStack.EMPTY.
     */
    public static FluidStack getFluid(ItemStack stack) {
        FluidTankContent content = stack.get(AllDataComponents.FLUID_TANK_CONTENT);
        return content == null ? FluidStack.EMPTY : content.fluid();
    }
}
