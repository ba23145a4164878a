// Stand-in for Create 6's PackageItem.
package com.simibubi.create.content.logistics.box;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.simibubi.create.AllDataComponents;
import com.simibubi.create.content.logistics.BigItemStack;
import com.simibubi.create.content.logistics.packager.InventorySummary;
import com.simibubi.create.content.logistics.stockTicker.PackageOrderWithCrafts;
import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.items.ItemStackHandler;
import org.jetbrains.annotations.Nullable;

public class PackageItem extends Item {
    public static final int SLOTS = 9;

    public final PackageStyles.PackageStyle style;

    public PackageItem(Properties properties, PackageStyles.PackageStyle style) {
        super(properties);
        this.style = style;
    }

    public static boolean isPackage(ItemStack stack) { return stack.getItem() instanceof PackageItem; }

    public static ItemStack containing(ItemStackHandler stacks) {
        // Always uses the same cardboard box here; Create picks a random package style.
        ItemStack box = PackageStyles.getDefaultBox();
        List<ItemStack> items = new ArrayList<>();
        for (int slot = 0; slot < stacks.getSlots(); slot++) items.add(stacks.getStackInSlot(slot).copy());
        box.set(AllDataComponents.PACKAGE_CONTENTS, ItemContainerContents.fromItems(items));
        return box;
    }

    public static ItemStackHandler getContents(ItemStack box) {
        ItemStackHandler inventory = new ItemStackHandler(SLOTS);
        ItemContainerContents contents = box.getOrDefault(AllDataComponents.PACKAGE_CONTENTS, ItemContainerContents.EMPTY);
        for (int slot = 0; slot < Math.min(contents.getSlots(), SLOTS); slot++) inventory.setStackInSlot(slot, contents.getStackInSlot(slot).copy());
        return inventory;
    }

    public static String getAddress(ItemStack box) { return box.getOrDefault(AllDataComponents.PACKAGE_ADDRESS, ""); }

    @Nullable
    public static PackageOrderWithCrafts getOrderContext(ItemStack box) {
        PackageOrderData data = box.get(AllDataComponents.PACKAGE_ORDER_DATA);
        return data == null ? null : data.orderContext();
    }

    public static void setOrder(ItemStack box, int orderId, int linkIndex, boolean isFinalLink, int fragmentIndex, boolean isFinal,
        @Nullable PackageOrderWithCrafts orderContext) {
        box.set(AllDataComponents.PACKAGE_ORDER_DATA, new PackageOrderData(orderId, linkIndex, isFinalLink, fragmentIndex, isFinal, orderContext));
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        String address = getAddress(stack);
        if (!address.isEmpty()) tooltip.add(Component.literal("\u2192 " + address).withStyle(ChatFormatting.GOLD));
        InventorySummary summary = new InventorySummary();
        ItemContainerContents contents = stack.getOrDefault(AllDataComponents.PACKAGE_CONTENTS, ItemContainerContents.EMPTY);
        for (int slot = 0; slot < contents.getSlots(); slot++) summary.add(contents.getStackInSlot(slot));
        int shown = 0;
        for (BigItemStack entry : summary.getStacks()) {
            if (shown++ == 8) break;
            tooltip.add(Component.literal("").append(entry.stack.getHoverName()).append(" x" + entry.count).withStyle(ChatFormatting.GRAY));
        }
        int hidden = summary.getStacks().size() - 8;
        if (hidden > 0) tooltip.add(Component.translatable("container.shulkerBox.more", hidden).withStyle(ChatFormatting.ITALIC));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack box = player.getItemInHand(hand);
        if (!player.isShiftKeyDown()) return InteractionResultHolder.pass(box);
        if (!level.isClientSide) {
            ItemStackHandler contents = getContents(box);
            for (int slot = 0; slot < contents.getSlots(); slot++) {
                ItemStack item = contents.getStackInSlot(slot);
                if (!item.isEmpty()) player.getInventory().placeItemBackInInventory(item.copy());
            }
            box.shrink(1);
        }
        return InteractionResultHolder.success(box);
    }

    public record PackageOrderData(int orderId, int linkIndex, boolean isFinalLink, int fragmentIndex, boolean isFinal,
        @Nullable PackageOrderWithCrafts orderContext) {
        public static final Codec<PackageOrderData> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.INT.fieldOf("order_id").forGetter(PackageOrderData::orderId),
            Codec.INT.fieldOf("link_index").forGetter(PackageOrderData::linkIndex),
            Codec.BOOL.fieldOf("is_final_link").forGetter(PackageOrderData::isFinalLink),
            Codec.INT.fieldOf("fragment_index").forGetter(PackageOrderData::fragmentIndex),
            Codec.BOOL.fieldOf("is_final").forGetter(PackageOrderData::isFinal),
            PackageOrderWithCrafts.CODEC.optionalFieldOf("order_context").forGetter(d -> Optional.ofNullable(d.orderContext()))
        ).apply(i, (id, link, finalLink, fragment, isFinal, ctx) -> new PackageOrderData(id, link, finalLink, fragment, isFinal, ctx.orElse(null))));
        public static final StreamCodec<RegistryFriendlyByteBuf, PackageOrderData> STREAM_CODEC = StreamCodec.of((buf, d) -> {
            buf.writeVarInt(d.orderId());
            buf.writeVarInt(d.linkIndex());
            buf.writeBoolean(d.isFinalLink());
            buf.writeVarInt(d.fragmentIndex());
            buf.writeBoolean(d.isFinal());
            buf.writeBoolean(d.orderContext() != null);
            if (d.orderContext() != null) PackageOrderWithCrafts.STREAM_CODEC.encode(buf, d.orderContext());
        }, buf -> new PackageOrderData(buf.readVarInt(), buf.readVarInt(), buf.readBoolean(), buf.readVarInt(), buf.readBoolean(),
            buf.readBoolean() ? PackageOrderWithCrafts.STREAM_CODEC.decode(buf) : null));
    }
}
