// Stand-in for Minecraft 1.20.1's Item (SRG names) with Forge's IForgeItem defaults.
package net.minecraft.world.item;

import com.google.common.collect.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class Item implements ItemLike {
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    private final int maxStackSize, maxDamage; private final Rarity rarity; private final boolean canRepair;
    public Item(Properties p) { maxStackSize = p.maxStackSize; maxDamage = p.maxDamage; rarity = p.rarity; canRepair = p.canRepair; }
    public Item m_5456_() { return this; }
    public int m_41459_() { return maxStackSize; }
    public int m_41462_() { return maxDamage; }
    public boolean m_41465_() { return maxDamage > 0; }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19098_(player.m_21120_(hand)); }
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}
    public boolean m_6832_(ItemStack stack, ItemStack repair) { return false; }
    public boolean m_8120_(ItemStack stack) { return m_41459_() == 1 && isDamageable(stack); }
    public boolean m_142095_() { return true; }
    public boolean m_142522_(ItemStack stack) { return stack.m_41768_(); }
    public int m_142159_(ItemStack stack) { float f = Math.max(0.0F, (stack.m_41776_() - (float) stack.m_41773_()) / stack.m_41776_()); return java.awt.Color.HSBtoRGB(f / 3.0F, 1.0F, 1.0F) & 0xFFFFFF; }
    public float m_8102_(ItemStack stack, BlockState state) { return 1.0F; }
    public boolean m_8096_(BlockState state) { return false; }
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); }
    // Forge IForgeItem defaults
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) { return null; }
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}
    public EquipmentSlot getEquipmentSlot(ItemStack stack) { return null; }
    /**
     * Only getEquipmentSlot is asked here, while Forge uses Mob.getEquipmentSlotForItem, which
     * also sends shields to the off hand and other Equipable items to their slots.
     */
    public boolean canEquip(ItemStack stack, EquipmentSlot slot, Entity entity) { EquipmentSlot s = getEquipmentSlot(stack); return (s == null ? EquipmentSlot.MAINHAND : s) == slot; }
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) { return null; }
    public boolean isDamageable(ItemStack stack) { return m_41465_(); }
    public int getMaxDamage(ItemStack stack) { return m_41462_(); }
    /**
     * Negative stored damage reads as zero here, while Forge's default returns the stored value as
     * it is.
     */
    public int getDamage(ItemStack stack) { CompoundTag tag = stack.m_41783_(); return tag == null ? 0 : Math.max(0, tag.m_128451_("Damage")); }
    public void setDamage(ItemStack stack, int damage) { stack.m_41784_().m_128405_("Damage", Math.max(0, damage)); }
    public boolean isDamaged(ItemStack stack) { return getDamage(stack) > 0; }
    public boolean isRepairable(ItemStack stack) { return canRepair && isDamageable(stack); }
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) { return true; }
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) { return enchantment.m_6081_(stack); }
    public boolean canWalkOnPowderedSnow(ItemStack stack, LivingEntity wearer) { return false; }
    /**
     * The game's Item.toString gives only the registry path, such as iron_ingot, not the full id.
     */
    @Override public String toString() { ResourceLocation id = BuiltInRegistries.ITEM.getKey(this); return id == null ? getClass().getSimpleName() : id.toString(); }

    public static class Properties {
        int maxStackSize = 64, maxDamage; Rarity rarity = Rarity.COMMON; boolean canRepair = true;
        public Properties m_41487_(int size) { if (maxDamage > 0) throw new IllegalStateException("Unable to have damage AND stack."); maxStackSize = size; return this; }
        public Properties m_41499_(int damage) { return maxDamage == 0 ? m_41503_(damage) : this; }
        public Properties m_41503_(int damage) { maxDamage = damage; maxStackSize = 1; return this; }
        public Properties m_41497_(Rarity r) { rarity = r; return this; }
    }
}
