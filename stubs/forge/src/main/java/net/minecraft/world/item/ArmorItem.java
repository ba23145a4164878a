// Stand-in for Minecraft 1.20.1's ArmorItem (SRG names).
package net.minecraft.world.item;

import com.google.common.collect.*;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.*;

public class ArmorItem extends Item {
    public enum Type {
        HELMET(EquipmentSlot.HEAD, "helmet"), CHESTPLATE(EquipmentSlot.CHEST, "chestplate"), LEGGINGS(EquipmentSlot.LEGS, "leggings"), BOOTS(EquipmentSlot.FEET, "boots");
        private final EquipmentSlot slot; private final String name;
        Type(EquipmentSlot slot, String name) { this.slot = slot; this.name = name; }
        public EquipmentSlot m_266308_() { return slot; }
        public String m_266355_() { return name; }
    }
    protected final Type f_265916_;
    protected final ArmorMaterial f_40379_;
    private final int defense; private final float toughness, knockbackResistance;
    private Multimap<Attribute, AttributeModifier> modifiers;
    /**
     * Unlike the game's ArmorItem, no use override or dispenser behaviour equips the piece, so
     * right-clicking keeps Item's default.
     */
    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.m_41499_(material.m_266425_(type)));
        f_40379_ = material; f_265916_ = type;
        defense = material.m_7366_(type); toughness = material.m_6651_(); knockbackResistance = material.m_6649_();
    }
    public ArmorMaterial m_40401_() { return f_40379_; }
    public int m_40404_() { return defense; }
    public EquipmentSlot m_40402_() { return f_265916_.m_266308_(); }
    @Override public EquipmentSlot getEquipmentSlot(net.minecraft.world.item.ItemStack stack) { return m_40402_(); }
    @Override public boolean m_6832_(ItemStack stack, ItemStack repair) { return f_40379_.m_6230_().test(repair) || super.m_6832_(stack, repair); }
    @Override public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        if (slot != m_40402_()) return super.m_7167_(slot);
        if (modifiers == null) {
            // The game uses a fixed UUID per armor type, while this one is hashed from the type
            // name, so the values differ.
            UUID uuid = UUID.nameUUIDFromBytes(("armor." + f_265916_.m_266355_()).getBytes(StandardCharsets.UTF_8));
            ImmutableMultimap.Builder<Attribute, AttributeModifier> b = ImmutableMultimap.builder();
            b.put(Attributes.f_22284_, new AttributeModifier(uuid, "Armor modifier", defense, AttributeModifier.Operation.ADDITION));
            b.put(Attributes.f_22285_, new AttributeModifier(uuid, "Armor toughness", toughness, AttributeModifier.Operation.ADDITION));
            if (knockbackResistance > 0) b.put(Attributes.f_22278_, new AttributeModifier(uuid, "Armor knockback resistance", knockbackResistance, AttributeModifier.Operation.ADDITION));
            modifiers = b.build();
        }
        return modifiers;
    }
}
