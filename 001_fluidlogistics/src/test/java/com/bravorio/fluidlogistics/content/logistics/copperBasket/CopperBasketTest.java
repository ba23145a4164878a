/*
 * Tests the copper basket block. place() sets a carved pumpkin block on the side opposite `face`
 * and clicks it with a copper_basket item, so the basket attaches facing `face`. drop() spawns
 * carved pumpkin item entities. The first test covers pickup timing, the comparator signal, the
 * chest menu's slot rules and range, and the drops when broken. The second covers which items are
 * picked up, which belt inputs are accepted, four-tank fluid storage through save and load, and
 * the renderer.
 */
package com.bravorio.fluidlogistics.content.logistics.copperBasket;

import static net.minecraft.core.Direction.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.item.Items.CARVED_PUMPKIN;
import static net.minecraft.world.level.material.Fluids.*;
import static net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction.EXECUTE;
import static org.junit.jupiter.api.Assertions.*;

import com.bravorio.fluidlogistics.FluidLogistics;
import com.bravorio.fluidlogistics.registry.AllBlockEntities;
import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.content.kinetics.belt.behaviour.DirectBeltInputBehaviour;
import java.util.List;
import java.util.stream.IntStream;
import net.createmod.catnip.platform.NeoForgeCatnipServices;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import standin.neoforge.NeoForgeLauncher;

/** The copper basket. */
class CopperBasketTest {
    static { NeoForgeLauncher.start(); }
    /**
     * Two basket positions, nine blocks apart along x.
     */
    static final BlockPos POS = new BlockPos(0, 1, 0), OTHER = new BlockPos(9, 1, 0);
    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer(level);

    CopperBasketBlockEntity place(BlockPos pos, Direction face) {
        // The support block goes on the side opposite `face`, so that clicking its `face` side
        // puts the basket at pos.
        BlockPos below = pos.relative(face.getOpposite());
        level.setBlockAndUpdate(below, Blocks.CARVED_PUMPKIN.defaultBlockState());
        player.setItemInHand(MAIN_HAND, new ItemStack(BuiltInRegistries.ITEM.get(FluidLogistics.asResource("copper_basket"))));
        player.gameMode.useItemOn(player, level, player.getMainHandItem(), MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(below), face, below, false));
        return (CopperBasketBlockEntity) level.getBlockEntity(pos);
    }

    ItemEntity drop(double x, double y, double z, int count) {
        ItemEntity entity = new ItemEntity(level, x, y, z, new ItemStack(CARVED_PUMPKIN, count));
        level.addFreshEntity(entity);
        return entity;
    }

    void tick(int times) { for (int i = 0; i < times; i++) level.tick(); }

    @Test
    void basketPicksUpItemsOpensAsAChestAndDropsThem() {
        CopperBasketBlockEntity basket = place(POS, UP);
        // The first stack of 10 falls in after one tick. The second stack of 60 is still present
        // after 7 ticks and gone after the 8th.
        ItemEntity first = drop(0.5, 2.5, 0.5, 10);
        tick(1);
        ItemEntity second = drop(0.5, 2.5, 0.5, 60);
        tick(7);
        assertTrue(first.isRemoved() && !second.isRemoved());
        tick(1);
        assertTrue(second.isRemoved());
        // 70 items across 27 slots of 64 is about 4% full, which gives a comparator signal of 1.
        assertEquals(1, basket.getBlockState().getAnalogOutputSignal(level, POS));

        player.setPos(0.5, 1, 2.5);
        // A player standing two blocks away opens the basket with an empty hand.
        player.gameMode.useItemOn(player, level, ItemStack.EMPTY, MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(POS), UP, POS, false));
        // An item that reports it cannot go inside container items.
        Item refused = new Item(new Item.Properties()) { public boolean canFitInsideContainerItems() { return false; } };
        var slots = ((ChestMenu) player.containerMenu).slots;
        // Slot 5 belongs to the basket and takes pumpkins. Slot 30 is past the 27 basket slots, in
        // the player inventory part, and takes the refused item.
        assertTrue(slots.get(5).mayPlace(new ItemStack(CARVED_PUMPKIN)) && slots.get(30).mayPlace(new ItemStack(refused)));
        // The basket refuses that item both through its menu slot and through a direct insertItem
        // into slot 9.
        assertFalse(slots.get(5).mayPlace(new ItemStack(refused)) || basket.getInventory().insertItem(9, new ItemStack(refused), false).isEmpty());
        assertTrue(player.containerMenu.stillValid(player));
        player.setPos(0.5, 1, 9);
        // Moving the player to z 9 makes the open menu invalid.
        assertFalse(player.containerMenu.stillValid(player));

        player.gameMode.destroyBlock(POS);
        // The 70 pumpkins drop as stacks of 64 and 6, plus the basket item itself.
        assertEquals("[64 minecraft:carved_pumpkin, 6 minecraft:carved_pumpkin, 1 fluidlogistics:copper_basket]",
            level.getEntitiesOfClass(ItemEntity.class, new AABB(POS)).stream().map(ItemEntity::getItem).toList().toString());
    }

    @Test
    void pickupInputsAndTankFollowTheirRules() {
        // The north-facing basket at POS is held by a pumpkin on its south side. The up-facing
        // basket at OTHER sits on a pumpkin below it.
        CopperBasketBlockEntity north = place(POS, NORTH), up = place(OTHER, UP);
        // For the north basket, items above it and behind it are left alone, and only the one in
        // front at z -0.5 is taken.
        var ignored = List.of(drop(0.5, 2.5, 0.5, 1), drop(0.5, 1.5, 1.5, 1));
        ItemEntity front = drop(0.5, 1.5, -0.5, 1), above = drop(9.5, 2.5, 0.5, 1);
        // Powering the up basket stops it from picking up the item dropped above it.
        level.setBlockAndUpdate(OTHER, up.getBlockState().setValue(CopperBasketBlock.POWERED, true));
        tick(9);
        assertTrue(front.isRemoved() && ignored.stream().noneMatch(ItemEntity::isRemoved) && !above.isRemoved());
        for (CopperBasketBlockEntity basket : List.of(north, up)) {
            var input = basket.getBehaviour(DirectBeltInputBehaviour.TYPE);
            // Only the up-facing basket supports belt funnels. It accepts items moving in any
            // direction except UP, and the north basket accepts only items moving SOUTH.
            assertEquals(basket == up, input.canSupportBeltFunnels());
            for (Direction moving : Direction.values())
                assertEquals(basket == up ? moving != UP : moving == SOUTH, input.handleInsertion(new ItemStack(CARVED_PUMPKIN), moving, false).isEmpty());
        }
        level.setBlockAndUpdate(OTHER, up.getBlockState().setValue(CopperBasketBlock.POWERED, false));
        // All 27 slots full at 64 each gives the maximum signal, 15.
        for (int slot = 0; slot < 27; slot++) up.getInventory().setStackInSlot(slot, new ItemStack(CARVED_PUMPKIN, 64));
        assertEquals(15, up.getBlockState().getAnalogOutputSignal(level, OTHER));

        var tank = level.getCapability(Capabilities.FluidHandler.BLOCK, POS, null);
        var fills = List.of(new FluidStack(WATER, 1000), new FluidStack(LAVA, 3000), new FluidStack(FLOWING_WATER, 1500),
            new FluidStack(FLOWING_LAVA, 1500), new FluidStack(WATER, 1500), new FluidStack(LAVA, 1));
        // Still and flowing variants each take their own tank. After the fifth fill the four tanks
        // hold 1000 + 3000 + 1500 + 1500 + 1000 = 8000 mB, and the final 1 mB of lava is refused.
        assertEquals(List.of(1000, 3000, 1500, 1500, 1000, 0), fills.stream().map(fluid -> tank.fill(fluid, EXECUTE)).toList());
        var loaded = AllBlockEntities.COPPER_BASKET.get().create(POS, north.getBlockState());
        loaded.loadWithComponents(north.saveWithoutMetadata(level.registryAccess()), level.registryAccess());
        // The round trip keeps all four fluids. Slot 0 holds 2 pumpkins: the one picked up from
        // the front and the one taken through the SOUTH belt insertion.
        assertEquals("[2000 minecraft:water, 3000 minecraft:lava, 1500 minecraft:flowing_water, 1500 minecraft:flowing_lava] 2 minecraft:carved_pumpkin",
            IntStream.range(0, 4).mapToObj(loaded.getFluids()::getFluidInTank).toList() + " " + loaded.getInventory().getStackInSlot(0));

        // Cleared so only this render's boxes and item models are counted.
        var boxes = NeoForgeCatnipServices.FLUID_RENDERER.boxes;
        var items = Minecraft.getInstance().getItemRenderer().rendered;
        boxes.clear();
        items.clear();
        @SuppressWarnings({"unchecked", "rawtypes"})
        BlockEntityRenderer<CopperBasketBlockEntity> renderer = (BlockEntityRenderer) EntityRenderersEvent.RegisterRenderers.BLOCK_ENTITY_RENDERERS
            .get(AllBlockEntities.COPPER_BASKET.get()).create(new BlockEntityRendererProvider.Context());
        renderer.render(north, 1, new PoseStack(), new MultiBufferSource.BufferSource(), 15, 0);
        // One box per filled tank, with the fourth bound of each box, in tank order, equal to
        // 0.3125, 0.59375, 0.734375 and 0.875.
        assertEquals(List.of(0.3125f, 0.59375f, 0.734375f, 0.875f), boxes.stream().map(box -> box.bounds()[3]).toList());
        // The only filled slot, slot 0, draws one item model.
        assertEquals(1, items.size());
    }
}
