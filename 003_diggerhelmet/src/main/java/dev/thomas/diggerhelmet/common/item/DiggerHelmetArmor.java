/*
 * Supplies the intact digger helmet's armor stats and, through getTempModifier, a temperature
 * modifier chosen from the helmet's lining. The modifier class is loaded by name through
 * reflection and returned as Object, so this code compiles without the ambient-temperature mod.
 * Failures fall back to a zero modifier, and to null if even that class cannot be loaded.
 */
package dev.thomas.diggerhelmet.common.item;

import dev.thomas.diggerhelmet.DiggerHelmet;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public enum DiggerHelmetArmor implements ArmorMaterial {

    /**
     * Factor 10 gives the helmet 13 × 10 = 130 durability; the 2 is protection for the first type
     * ordinal, the helmet, and 10 is the enchantability.
     */
    DIGGER_HELMET("digger_helmet", 10, new int[]{2, 0, 0, 0}, 10, SoundEvents.f_11677_, 0.0F, 0.0F);

    private final String name;
    private final int maxDamageFactor;
    private final int[] protectionAmounts;
    private final int enchantability;
    private final SoundEvent soundEvent;
    private final float toughness;
    private final float knockbackResistance;

    private static final int[] BASE_DURABILITY = new int[]{13, 15, 16, 11};

    DiggerHelmetArmor(String name, int maxDamageFactor, int[] protectionAmounts, int enchantability, SoundEvent soundEvent, float toughness, float knockbackResistance) {
        this.name = name;
        this.maxDamageFactor = maxDamageFactor;
        this.protectionAmounts = protectionAmounts;
        this.enchantability = enchantability;
        this.soundEvent = soundEvent;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
    }

    @Override
    public int m_266425_(ArmorItem.@NotNull Type type) {
        return BASE_DURABILITY[type.ordinal()] * this.maxDamageFactor;
    }

    @Override
    public int m_7366_(ArmorItem.@NotNull Type type) {
        return this.protectionAmounts[type.ordinal()];
    }

    @Override
    public int m_6646_() {
        return this.enchantability;
    }

    @NotNull
    public SoundEvent m_7344_() {
        return this.soundEvent;
    }

    @Override
    public @NotNull Ingredient m_6230_() {
        // Builds a new Ingredient on each call that matches one item type.
        return Ingredient.m_43927_(new ItemStack(Items.f_42416_));
    }


    @NotNull
    public String m_6082_() {
        return this.name;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }
    
    /**
     * Wool and silk linings each get their own values. An absent mod, a stack that is not a
     * DiggerHelmetItem, a null or any other lining, or any exception all yield the empty modifier.
     */
    public Object getTempModifier(ItemStack stack) {
        // When the mod is absent, the class lookup in createEmptyTempModifier fails too, so this
        // path returns null after logging a warning.
        if (!DiggerHelmet.isTFCAmbientalLoaded()) {
            return createEmptyTempModifier();
        }
        
        try {
            if (!(stack.m_41720_() instanceof DiggerHelmetItem)) {
                return createEmptyTempModifier();
            }
            
            // Lining names are compared by exact string, so any spelling other than "wool" or
            // "silk" falls through to the empty modifier.
            String liningType = DiggerHelmetItem.getLiningType(stack);
            
            if (liningType == null) {
                return createEmptyTempModifier();
            }
            
            if ("wool".equals(liningType)) {
                return createWoolTempModifier(stack);
            } else if ("silk".equals(liningType)) {
                return createSilkTempModifier(stack);
            }
            
            return createEmptyTempModifier();
        } catch (Exception e) {
            return createEmptyTempModifier();
        }
    }
    
    private Object createWoolTempModifier(ItemStack stack) {
        try {
            Class<?> tempModifierClass = Class.forName("com.lumintorious.tfcambiental.modifier.TempModifier");
            // The constructor takes the item's registry id string and two floats, here 4.0 and
            // 1.5; the silk builder differs only in passing -1.0 and 1.0.
            return tempModifierClass.getConstructor(String.class, float.class, float.class).newInstance(ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString(), 4.0f, 1.5f);
        } catch (Exception e) {
            return createEmptyTempModifier();
        }
    }
    
    /**
     * Any reflection failure, such as a missing constructor of that signature, falls back to the
     * empty modifier.
     */
    private Object createSilkTempModifier(ItemStack stack) {
        try {
            Class<?> tempModifierClass = Class.forName("com.lumintorious.tfcambiental.modifier.TempModifier");
            return tempModifierClass.getConstructor(String.class, float.class, float.class).newInstance(ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString(), -1.0f, 1.0f);
        } catch (Exception e) {
            return createEmptyTempModifier();
        }
    }
    
    private Object createEmptyTempModifier() {
        try {
            Class<?> tempModifierClass = Class.forName("com.lumintorious.tfcambiental.modifier.TempModifier");
            // Uses the fixed id "diggerhelmet:empty" and 0.0 for both floats.
            return tempModifierClass.getConstructor(String.class, float.class, float.class).newInstance("diggerhelmet:empty", 0.0f, 0.0f);
        } catch (Exception e) {
            // Null is the last fallback, so every caller of getTempModifier must accept a null
            // result.
            DiggerHelmet.LOGGER.warn("Could not create empty temperature modifier in DiggerHelmetArmor", e);
            return null;
        }
    }
}
