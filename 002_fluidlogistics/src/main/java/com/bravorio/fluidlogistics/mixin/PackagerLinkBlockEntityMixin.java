package com.bravorio.fluidlogistics.mixin;

import com.simibubi.create.content.logistics.packager.IdentifiedInventory;
import com.simibubi.create.content.logistics.packager.InventorySummary;
import com.simibubi.create.content.logistics.packagerLink.LogisticallyLinkedBehaviour;
import com.simibubi.create.content.logistics.packagerLink.PackagerLinkBlock;
import com.simibubi.create.content.logistics.packagerLink.PackagerLinkBlockEntity;
import com.bravorio.fluidlogistics.api.IFluidPackager;
import com.bravorio.fluidlogistics.block.FluidPackager.FluidPackagerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin that lets a PackagerLink attached to a FluidPackager report
 * the FluidPackager's contents as its inventory summary, and notifies
 * the FluidPackager when the link initializes.
 *
 * @see IFluidPackager
 * @see FluidPackagerBlockEntity
 */
@Mixin(value = PackagerLinkBlockEntity.class, remap = false)
public abstract class PackagerLinkBlockEntityMixin {

    @Shadow
    public LogisticallyLinkedBehaviour behaviour;

    /**
     * Find the adjacent FluidPackager block entity if one exists.
     */
    @Unique
    @Nullable
    private IFluidPackager fluidlogistics$getAdjacentFluidPackager() {
        // The double cast is needed because this mixin class is not declared as a subtype of the
        // target; at runtime this object is the PackagerLinkBlockEntity.
        PackagerLinkBlockEntity self = (PackagerLinkBlockEntity) (Object) this;
        
        // A null here stops the lookup, and both injections then keep the original behaviour.
        if (self.m_58904_() == null)
            return null;

        BlockState state = self.m_58900_();
        // Only the one position derived from this block's state is checked for a packager.
        BlockPos source = self.m_58899_()
                .m_121945_(PackagerLinkBlock.m_53200_(state)
                        .m_122424_());

        BlockEntity blockEntity = self.m_58904_()
                .m_7702_(source);
        
        // Any block entity implementing IFluidPackager qualifies, not just
        // FluidPackagerBlockEntity.
        if (blockEntity instanceof IFluidPackager fluidPackager)
            return fluidPackager;
        return null;
    }

    /**
     * Inject at the start of fetchSummaryFromPackager to handle FluidPackager.
     * If the adjacent block is a FluidPackager, return the fluid contents summary.
     */
    @Inject(method = "fetchSummaryFromPackager", at = @At("HEAD"), cancellable = true)
    private void fluidlogistics$fetchFluidSummary(
            @Nullable IdentifiedInventory ignoredHandler,
            CallbackInfoReturnable<InventorySummary> cir) {
        IFluidPackager fluidPackager = fluidlogistics$getAdjacentFluidPackager();
        
        // Not a FluidPackager, let the original method handle it
        if (fluidPackager == null)
            return;

        // Fully powered by redstone: let the original method handle it
        if (behaviour.redstonePower == 15) {
            return;
        }

        // Check if this FluidPackager is targeting the same inventory as param
        if (fluidPackager.isTargetingSameInventory(ignoredHandler)) {
            // Setting a return value cancels the original method, so this packager's contents are
            // not reported for that inventory.
            cir.setReturnValue(InventorySummary.EMPTY);
            return;
        }

        // Return the fluid summary
        cir.setReturnValue(fluidPackager.getAvailableItems());
    }

    /**
     * Inject into initialize() to trigger recheckIfLinksPresent on FluidPackager.
     */
    @Inject(method = "initialize", at = @At("TAIL"))
    private void fluidlogistics$initializeFluidPackager(CallbackInfo ci) {
        IFluidPackager fluidPackager = fluidlogistics$getAdjacentFluidPackager();
        
        // The pattern match also rejects null; other IFluidPackager implementations get no
        // recheck, since the method is only called on the concrete block entity.
        if (fluidPackager instanceof FluidPackagerBlockEntity fluidBlockEntity) {
            fluidBlockEntity.recheckIfLinksPresent();
        }
    }
}
