/*
 * Checks the infinite fluid tank item's custom renderer. render() writes a FluidStack under
 * "Fluid" into the item's custom data, draws the item in GUI context, and reads the recorded fluid
 * box's bottom and top bounds. The recorded model and box lists are shared, so both are cleared
 * before each draw. The client level is set only for the duration of the call and is null again
 * afterwards.
 */
package com.bravorio.fluidlogistics.content.fluids.infiniteFluidTank.client;

import static org.junit.jupiter.api.Assertions.*;

import com.bravorio.fluidlogistics.registry.AllItems;
import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.foundation.item.render.CustomRenderedItemModel;
import net.createmod.catnip.platform.NeoForgeCatnipServices;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.*;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.fluids.*;
import org.junit.jupiter.api.Test;
import standin.neoforge.NeoForgeLauncher;

/** The infinite fluid tank item draws its model and a fluid column filled against the required amount. */
class InfiniteFluidTankItemRendererTest {
    static { NeoForgeLauncher.start(); }
    /**
     * A fluid type with negative density, registered under a test id, used as the gas case.
     */
    static final FluidType GAS_TYPE = new FluidType(FluidType.Properties.create().density(-100));
    static final Fluid GAS = Registry.register(BuiltInRegistries.FLUID, "fluidlogistics_test:gas", new Fluid() { public FluidType getFluidType() { return GAS_TYPE; } });
    final MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();

    /** Draws a tank holding the fluid (none if null); returns the fluid column's bottom and top, or "". */
    String render(Fluid fluid, int amount, boolean withLevel) {
        ItemStack stack = AllItems.INFINITE_FLUID_TANK.asStack();
        CompoundTag data = new CompoundTag();
        if (fluid != null) data.put("Fluid", new FluidStack(fluid, amount).save(RegistryAccess.BUILT_IN));
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(data));
        // The renderer records drawn item models and fluid boxes into these lists, which are
        // cleared so only this call's output is read.
        var models = Minecraft.getInstance().getItemRenderer().rendered;
        var boxes = NeoForgeCatnipServices.FLUID_RENDERER.boxes;
        boxes.clear();
        models.clear();
        // When withLevel is false, the item is drawn with no client level. The last assertion
        // expects no column in that case.
        Minecraft.getInstance().level = withLevel ? new ClientLevel() : null;
        IClientItemExtensions.of(stack.getItem()).getCustomRenderer().renderByItem(stack, ItemDisplayContext.GUI, new PoseStack(), buffers, 15, 0);
        Minecraft.getInstance().level = null;
        // Exactly one model is drawn on every call, whether or not a fluid column is drawn too.
        assertEquals(1, models.size());
        // Indices 1 and 4 of the first box's bounds are read as the column's bottom and top. With
        // no box, the result is "".
        return boxes.isEmpty() ? "" : boxes.getFirst().bounds()[1] + " " + boxes.getFirst().bounds()[4];
    }

    @Test
    void tankDrawsItsModelAndAColumnByAmountHangingForGases() {
        assertInstanceOf(CustomRenderedItemModel.class, Minecraft.getInstance().getItemRenderer().getModel(AllItems.INFINITE_FLUID_TANK.asStack(), null, null, 0));
        // Water at 500,000 mB spans 0.3125 to 0.53125, which is 0.21875 of the full 0.4375 span,
        // or half of it.
        assertEquals("0.3125 0.53125", render(Fluids.WATER, 500_000, true));
        // The fluid box goes to the translucent buffer taken from the same BufferSource.
        assertSame(buffers.getBuffer(RenderType.translucent()), NeoForgeCatnipServices.FLUID_RENDERER.boxes.getFirst().target());
        // Lava at 3,000,000 mB reaches the top of the span, 0.75.
        assertEquals("0.3125 0.75", render(Fluids.LAVA, 3_000_000, true));
        // A gas at the same 500,000 mB as the water fills the same half-height, but hangs from the
        // top: 0.75 − 0.21875 = 0.53125.
        assertEquals("0.53125 0.75", render(GAS, 500_000, true));
        // Both an empty tank and a missing client level draw no box, so the joined results are
        // empty.
        assertEquals("", render(null, 0, true) + render(Fluids.WATER, 1000, false));
    }
}
