// Stand-in for Minecraft 1.20.1's LivingEntity (SRG names).
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.sounds.*;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final NonNullList<ItemStack> handItems = NonNullList.m_122780_(2, ItemStack.f_41583_), armorItems = NonNullList.m_122780_(4, ItemStack.f_41583_);
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    public float f_20885_;
    public int f_20916_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = ForgeHooks.getAttributesView().get(type);
        attributes = new AttributeMap(supplier != null ? supplier : m_21183_().m_22265_());
        health = m_21233_();
    }
    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    public AttributeMap m_21204_() { return attributes; }
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }
    public double m_21133_(Attribute attribute) { return attributes.m_22181_(attribute); }
    private double valueOr0(Attribute attribute) { AttributeInstance i = m_21051_(attribute); return i == null ? 0 : i.m_22135_(); }
    public float m_21223_() { return health; }
    public void m_21153_(float value) { health = Math.max(0, Math.min(m_21233_(), value)); }
    public float m_21233_() { return (float) valueOr0(Attributes.f_22276_); }
    public int m_21230_() { return (int) Math.floor(valueOr0(Attributes.f_22284_)); }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }

    public ItemStack m_6844_(EquipmentSlot slot) { return (slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems : armorItems).get(slot.m_20749_()); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { (slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems : armorItems).set(slot.m_20749_(), stack); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    public void m_21166_(EquipmentSlot slot) { m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), SoundEvents.f_12018_, SoundSource.PLAYERS, 0.8F, 0.8F + m_9236_().f_46441_.m_188501_() * 0.4F); }

    /**
     * Unlike Minecraft, there is no invulnerability window, so every call deals its full amount.
     * No attack event, knockback or shield check happens either.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().m_5776_() || !m_6084_()) return false;
        f_20916_ = 10;
        m_6475_(source, amount);
        if (health <= 0) m_6667_(source);
        return true;
    }
    protected void m_6475_(DamageSource source, float amount) {
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0) return;
        amount = hurt.getAmount();
        // Enchantment protection, effects and absorption hearts are skipped, so armor is the only
        // reduction.
        if (!source.m_269533_(DamageTypeTags.f_268490_)) {
            m_6472_(source, amount);
            float armor = m_21230_(), toughness = (float) valueOr0(Attributes.f_22285_);
            float effective = Math.min(20.0F, Math.max(armor / 5.0F, armor - amount / (2.0F + toughness / 4.0F)));
            amount *= 1.0F - effective / 25.0F;
        }
        LivingDamageEvent damage = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(damage) || damage.getAmount() <= 0) return;
        m_21153_(health - damage.getAmount());
    }
    protected void m_6472_(DamageSource source, float amount) {}
    // Death: a server level rolls this entity's loot table (with Forge's loot modifiers) and drops the items where it stood.
    public void m_6667_(DamageSource source) {
        // No death or drops event is posted and no experience drops, unlike Forge. The loot
        // context here is built with no killer or damage source.
        if (!(m_9236_() instanceof ServerLevel level)) return;
        LootContext context = new LootContext(new LootParams.Builder(level).create(), m_217043_(), null);
        for (ItemStack stack : LootTable.get(m_7582_()).getRandomItems(context)) level.m_7967_(new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), stack));
    }
    protected ResourceLocation m_7582_() { return m_6095_().m_20677_(); }

    @Override public void m_8119_() {
        super.m_8119_();
        if (f_20916_ > 0) f_20916_--;
        if (m_9236_().m_5776_()) return;
        // No equipment change event is posted here, unlike Forge.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack old = lastEquipment.getOrDefault(slot, ItemStack.f_41583_), now = m_6844_(slot);
            if (ItemStack.m_41728_(old, now)) continue;
            if (!old.m_41619_()) attributes.m_22161_(old.m_41720_().m_7167_(slot));
            if (!now.m_41619_()) attributes.m_22178_(now.m_41720_().m_7167_(slot));
            lastEquipment.put(slot, now.m_41777_());
        }
    }
}
