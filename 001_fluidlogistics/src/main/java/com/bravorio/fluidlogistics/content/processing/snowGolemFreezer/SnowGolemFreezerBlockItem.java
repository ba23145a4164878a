/*
 * Implements the freezer's block item in two variants, an empty one and one holding a captured
 * snow golem, chosen by a flag fixed at construction. While the config switch is on, the empty
 * variant captures a golem in one of two ways: through useOn, on a spawner whose spawn entries
 * include a snow golem, or through interactLivingEntity, on a living snow golem. Both capture
 * paths run giveFreezerItemTo, which consumes one empty item and hands out a filled freezer stack.
 * Otherwise the item falls back to ordinary block-item behaviour.
 */
package com.bravorio.fluidlogistics.content.processing.snowGolemFreezer;

import com.bravorio.fluidlogistics.infrastructure.config.Config;
import com.bravorio.fluidlogistics.registry.AllBlocks;

import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.random.WeightedEntry;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.SpawnData;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;

public class SnowGolemFreezerBlockItem extends BlockItem {

    /**
     * Set only by the two factories; true means the item already carries a golem, which turns off
     * capturing and changes registration and the display name.
     */
    private final boolean capturedSnowGolem;

    /**
     * The empty variant is always bound to the registered freezer block, whereas the filled
     * variant takes its block from the caller.
     */
    public static SnowGolemFreezerBlockItem empty(Item.Properties properties) {
        return new SnowGolemFreezerBlockItem(
                AllBlocks.SNOW_GOLEM_FREEZER.get(),
                properties,
                false
        );
    }

    public static SnowGolemFreezerBlockItem withSnowGolem(Block block, Item.Properties properties) {
        return new SnowGolemFreezerBlockItem(
                block,
                properties,
                true
        );
    }

    /**
     * Private so that every instance comes from one of the two factories and the flag always
     * matches the intended variant.
     */
    private SnowGolemFreezerBlockItem(Block block, Item.Properties properties, boolean capturedSnowGolem) {
        super(block, properties);
        this.capturedSnowGolem = capturedSnowGolem;
    }

    @Override
    public void registerBlocks(Map<Block, Item> blockToItemMap, Item item) {
        // Keeps the empty variant out of the block-to-item map, so only the filled variant is
        // recorded as the item for its block.
        if (capturedSnowGolem) {
            super.registerBlocks(blockToItemMap, item);
        }
    }

    @Override
    public String getDescriptionId() {
        // The empty variant needs its own fixed translation key, since it would otherwise share
        // the block's name.
        return capturedSnowGolem ? super.getDescriptionId() : "item.fluidlogistics.empty_snow_golem_freezer";
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // Filled items, or any item while the feature is disabled, act as plain block items and
        // place the block.
        if (capturedSnowGolem || !Config.isSnowGolemFreezerEnabled()) {
            return super.useOn(context);
        }
        // Any clicked block that is not a spawner also falls through to normal placement.
        if (!(context.getLevel().getBlockEntity(context.getClickedPos()) instanceof SpawnerBlockEntity blockEntity)) {
            return super.useOn(context);
        }

        // The spawner's contents are read back from its saved NBT, as compound entries.
        CompoundTag spawnerData = blockEntity.getSpawner().save(new CompoundTag());
        // Parses the weighted SpawnPotentials list and drops the weights; getOrThrow throws if the
        // saved list fails to parse.
        List<SpawnData> possibleSpawns = SpawnData.LIST_CODEC
                .parse(NbtOps.INSTANCE, spawnerData.getList("SpawnPotentials", Tag.TAG_COMPOUND))
                .getOrThrow()
                .unwrap()
                .stream()
                .map(WeightedEntry.Wrapper::data)
                .toList();
        // With no potentials, the single SpawnData entry is tried instead; result() yields nothing
        // on a parse failure, so the list can stay empty and the loop below then never runs.
        if (possibleSpawns.isEmpty()) {
            possibleSpawns = SpawnData.CODEC
                    .parse(NbtOps.INSTANCE, spawnerData.getCompound("SpawnData"))
                    .result()
                    .stream()
                    .toList();
        }

        for (SpawnData spawn : possibleSpawns) {
            // Entity ids that do not resolve become null and are skipped; one snow golem entry is
            // enough, and the spawner itself is left unchanged.
            if (EntityType.by(spawn.entityToSpawn()).orElse(null) != EntityType.SNOW_GOLEM) {
                continue;
            }
            Player player = context.getPlayer();
            // Only the server swaps items and plays the sound, but both sides return SUCCESS so
            // the click is consumed.
            if (!context.getLevel().isClientSide && player != null) {
                giveFreezerItemTo(player, context.getItemInHand(), context.getHand());
                context.getLevel().playSound(
                        null,
                        context.getClickedPos(),
                        SoundEvents.SNOW_GOLEM_AMBIENT,
                        SoundSource.NEUTRAL,
                        0.5f,
                        1.0f
                );
            }
            return InteractionResult.SUCCESS;
        }

        return super.useOn(context);
    }

    /**
     * Checks run in order: filled item, disabled feature, wrong entity type, then a dead entity
     * each return PASS and leave the world untouched.
     */
    public InteractionResult interactLivingEntity(ItemStack heldItem, Player player, LivingEntity entity, InteractionHand hand) {
        if (capturedSnowGolem || !Config.isSnowGolemFreezerEnabled() || !(entity instanceof SnowGolem) || !entity.isAlive()) {
            return InteractionResult.PASS;
        }
        // The client reports success without changes; the item swap, sound and removal happen only
        // on the server.
        if (player.level().isClientSide) {
            return InteractionResult.SUCCESS;
        }

        giveFreezerItemTo(player, heldItem, hand);
        player.level().playSound(
                null,
                entity.blockPosition(),
                SoundEvents.SNOW_GOLEM_AMBIENT,
                SoundSource.NEUTRAL,
                0.5f,
                1.0f
        );
        // The golem is removed after the sound is played at its position, so it is not captured
        // twice.
        entity.discard();
        return InteractionResult.SUCCESS;
    }

    private void giveFreezerItemTo(Player player, ItemStack heldItem, InteractionHand hand) {
        ItemStack filled = AllBlocks.SNOW_GOLEM_FREEZER.asStack();
        // Creative players keep their empty item, so heldItem stays unchanged for them.
        if (!player.isCreative()) {
            heldItem.shrink(1);
        }
        // If the shrink used up the stack, the filled freezer takes its place in the same hand;
        // otherwise it goes into the inventory. For example, with three empty items, two stay in
        // hand and the filled one is placed in the inventory.
        if (heldItem.isEmpty()) {
            player.setItemInHand(hand, filled);
        } else {
            player.getInventory().placeItemBackInInventory(filled);
        }
    }

    public boolean hasCapturedSnowGolem() {
        return capturedSnowGolem;
    }
}
