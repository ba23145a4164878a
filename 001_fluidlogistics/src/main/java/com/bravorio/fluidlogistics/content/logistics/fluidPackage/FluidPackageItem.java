package com.bravorio.fluidlogistics.content.logistics.fluidPackage;

import com.simibubi.create.content.logistics.box.PackageItem;
import com.simibubi.create.content.logistics.box.PackageStyles;
import com.bravorio.fluidlogistics.api.packager.PackageResources;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Package that carries a single fluid. It refuses to be opened by hand while it holds resources,
 * because the fluid would have nowhere to go.
 */
public class FluidPackageItem extends PackageItem {

    public FluidPackageItem(Properties properties, PackageStyles.PackageStyle style) {
        super(properties, style);
    }

    public static boolean isFluidPackage(ItemStack stack) {
        return stack.getItem() instanceof FluidPackageItem;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (PackageResources.isBootstrapped() && PackageResources.blocksManualOpen(stack)) {
            return InteractionResultHolder.pass(stack);
        }
        return super.use(level, player, hand);
    }
}
