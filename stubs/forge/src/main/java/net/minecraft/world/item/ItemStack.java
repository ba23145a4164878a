// Stand-in for Minecraft 1.20.1's ItemStack (SRG names) with Forge's capabilities.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Void) null);
    private final Item item;
    private int count;
    private CompoundTag tag;
    private final CompoundTag capNBT;
    private ICapabilityProvider capabilities;
    private boolean capabilitiesMade;

    private ItemStack(Void empty) { item = null; capNBT = null; }
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this(item, count, null); }
    public ItemStack(ItemLike item, int count, CompoundTag capNBT) {
        this.item = item == null ? null : item.m_5456_(); this.count = count; this.capNBT = capNBT;
        if (this.item != null && this.item.m_41465_()) m_41721_(m_41773_());
    }
    public static ItemStack m_41712_(CompoundTag nbt) {
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.m_135820_(nbt.m_128461_("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, nbt.m_128445_("Count"), nbt.m_128441_("ForgeCaps") ? nbt.m_128469_("ForgeCaps").m_6426_() : null);
        if (nbt.m_128425_("tag", 10)) stack.m_41751_(nbt.m_128469_("tag").m_6426_());
        return stack;
    }
    public CompoundTag m_41739_(CompoundTag nbt) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(m_41720_());
        nbt.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        nbt.m_128344_("Count", (byte) count);
        if (tag != null) nbt.m_128365_("tag", tag.m_6426_());
        // Writes the capability data the stack was built with, while Forge writes the live
        // capabilities here.
        if (capNBT != null && !capNBT.m_128456_()) nbt.m_128365_("ForgeCaps", capNBT.m_6426_());
        return nbt;
    }
    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { this.count = count; }
    public void m_41769_(int n) { m_41764_(count + n); }
    public void m_41774_(int n) { m_41769_(-n); }
    public ItemStack m_41620_(int n) { int c = Math.min(n, m_41613_()); ItemStack s = m_255036_(c); m_41774_(c); return s; }
    public ItemStack m_41777_() { return m_41619_() ? f_41583_ : m_255036_(count); }
    public ItemStack m_255036_(int count) {
        if (m_41619_()) return f_41583_;
        ItemStack s = new ItemStack(item, count, capNBT == null ? null : capNBT.m_6426_());
        s.tag = tag == null ? null : tag.m_6426_();
        return s;
    }
    public int m_41741_() { return m_41720_().m_41459_(); }
    public boolean m_41753_() { return m_41741_() > 1 && (!m_41763_() || !m_41768_()); }
    public boolean m_41782_() { return !m_41619_() && tag != null && !tag.m_128456_(); }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) m_41751_(new CompoundTag()); return tag; }
    public void m_41751_(CompoundTag tag) { this.tag = tag; if (m_41720_().m_41465_()) m_41721_(m_41773_()); }
    public boolean m_41763_() { return !m_41619_() && m_41720_().isDamageable(this) && (tag == null || !tag.m_128471_("Unbreakable")); }
    public boolean m_41768_() { return m_41763_() && m_41720_().isDamaged(this); }
    public int m_41773_() { return m_41720_().getDamage(this); }
    public void m_41721_(int damage) { m_41720_().setDamage(this, damage); }
    public int m_41776_() { return m_41720_().getMaxDamage(this); }
    /**
     * The random source and player are ignored, so Unbreaking never lowers the damage and no
     * durability trigger fires, unlike the game.
     */
    public boolean m_220157_(int amount, RandomSource random, ServerPlayer player) {
        if (!m_41763_() || amount <= 0) return false;
        int damage = m_41773_() + amount; m_41721_(damage);
        return damage >= m_41776_();
    }
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().m_5776_() || entity instanceof Player p && p.m_150110_().f_35937_ || !m_41763_()) return;
        if (m_220157_(amount, entity.m_217043_(), entity instanceof ServerPlayer sp ? sp : null)) { onBroken.accept(entity); m_41774_(1); m_41721_(0); }
    }
    public boolean m_150930_(Item item) { return m_41720_() == item; }
    public boolean m_204117_(TagKey<Item> tag) { return BuiltInRegistries.ITEM.isIn(tag, m_41720_()); }
    /**
     * Capabilities are not compared here, while Forge also requires them to be compatible.
     */
    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_150930_(b.m_41720_()) && (a.m_41619_() && b.m_41619_() || Objects.equals(a.tag, b.tag)); }
    public static boolean m_41728_(ItemStack a, ItemStack b) { return a == b || a.m_41613_() == b.m_41613_() && m_150942_(a, b); }
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Capabilities come only from initCapabilities and are made on first lookup, while Forge
        // builds them with the stack and posts AttachCapabilitiesEvent.
        if (!capabilitiesMade) { capabilitiesMade = true; capabilities = m_41619_() ? null : item.initCapabilities(this, capNBT); }
        return capabilities == null ? LazyOptional.empty() : capabilities.getCapability(cap, side);
    }
    public <T> LazyOptional<T> getCapability(Capability<T> cap) { return getCapability(cap, null); }
    // Tooltip lines as the client builds them: name, the item's lines, modifiers per slot, advanced durability and id; then Forge's ItemTooltipEvent.
    public List<Component> m_41651_(Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(m_41720_());
        // The game uses the description id instead, so block items get a block. key, and it
        // applies custom names and rarity colour.
        lines.add(Component.m_237115_(id == null ? "item.air" : "item." + id.m_135827_() + "." + id.m_135815_()));
        m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            var mods = m_41720_().m_7167_(slot);
            if (mods.isEmpty()) continue;
            lines.add(Component.m_237119_());
            lines.add(Component.m_237115_("item.modifiers." + slot.name().toLowerCase(java.util.Locale.ROOT)));
            mods.forEach((a, m) -> {
                // With a player, the game adds the base value to attack damage and speed modifiers
                // and scales knockback resistance by ten, while here the raw amount is shown.
                double d = m.m_22218_() * (m.m_22217_() == AttributeModifier.Operation.ADDITION ? 1 : 100);
                if (d != 0) lines.add(Component.m_237110_("attribute.modifier." + (d > 0 ? "plus." : "take.") + m.m_22217_().ordinal(), new java.text.DecimalFormat("#.##").format(Math.abs(d)), Component.m_237115_(a.toString())));
            });
        }
        if (flag.m_7050_()) {
            if (m_41768_()) lines.add(Component.m_237110_("item.durability", m_41776_() - m_41773_(), m_41776_()));
            if (id != null) lines.add(Component.m_237113_(id.toString()));
        }
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }
    @Override public String toString() { return m_41613_() + " " + m_41720_() + (tag == null ? "" : " " + tag); }
}
