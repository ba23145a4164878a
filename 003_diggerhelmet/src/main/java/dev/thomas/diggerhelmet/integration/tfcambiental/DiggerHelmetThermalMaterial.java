/*
 * Wraps an ArmorMaterial in a dynamic proxy that also implements TFC Ambiental's
 * TemperatureAlteringMaterial interface. That interface is loaded by name, so this class loads
 * even without the mod. The proxy answers getTempModifier(ItemStack) from the helmet's lining type
 * and forwards every other call to the wrapped material. Any failure while wrapping returns the
 * unwrapped delegate.
 */
package dev.thomas.diggerhelmet.integration.tfcambiental;

import dev.thomas.diggerhelmet.DiggerHelmet;
import dev.thomas.diggerhelmet.common.item.DiggerHelmetItem;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import net.dries007.tfc.util.PhysicalDamageType;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;

/**
 * Helper for exposing temperature modifiers on Digger Helmets when TFC Ambiental is present.
 */
public final class DiggerHelmetThermalMaterial {
    /**
     * The wool and silk pairs go, in order, into the second and third TempModifier constructor
     * arguments.
     */
    private static final float WOOL_CHANGE = 4.0f;
    private static final float WOOL_POTENCY = 1.5f;
    private static final float SILK_CHANGE = -1.0f;
    private static final float SILK_POTENCY = 1.0f;

    private DiggerHelmetThermalMaterial() {
    }

    public static ArmorMaterial withTemperatureSupport(ArmorMaterial delegate) {
        if (!DiggerHelmet.isTFCAmbientalLoaded()) {
            return delegate;
        }
        try {
            Class<?> tempAlteringInterface = Class.forName("com.lumintorious.tfcambiental.item.material.TemperatureAlteringMaterial");
            List<Class<?>> interfaces = new ArrayList<>();
            interfaces.add(ArmorMaterial.class);
            interfaces.add(tempAlteringInterface);
            // Multiplier is added only when the delegate implements it, so forwarded Multiplier
            // calls have a real target and the wrapped material keeps its instanceof result.
            if (delegate instanceof PhysicalDamageType.Multiplier) {
                interfaces.add(PhysicalDamageType.Multiplier.class);
            }

            Object proxy = Proxy.newProxyInstance(
                    tempAlteringInterface.getClassLoader(),
                    interfaces.toArray(new Class[0]),
                    (proxyObj, method, args) -> {
                        // Only a one-argument getTempModifier call with an ItemStack is answered
                        // here; any other call falls through to the delegate.
                        if ("getTempModifier".equals(method.getName())
                                && args != null
                                && args.length == 1) {
                            if (args[0] instanceof ItemStack stack) {
                                return getTempModifier(stack);
                            }
                        }
                        return method.invoke(delegate, args);
                    }
            );

            // The proxy always implements ArmorMaterial, because that interface is first in the
            // list; the pattern match acts as the cast.
            if (!(proxy instanceof ArmorMaterial armorMaterial)) {
                return delegate;
            }
            return armorMaterial;
        } catch (ClassNotFoundException e) {
            return delegate;
        } catch (Exception e) {
            DiggerHelmet.LOGGER.warn("Could not wrap armor material with temperature support", e);
            return delegate;
        }
    }

    /**
     * Picks a modifier from the lining. For example, silk gives TempModifier("digger_helmet_silk",
     * -1.0, 1.0), while a null or unknown lining, or an exception, gives the empty modifier.
     */
    private static Object getTempModifier(ItemStack stack) {
        if (!DiggerHelmet.isTFCAmbientalLoaded()) {
            return createEmptyTempModifier();
        }
        try {
            String liningType = DiggerHelmetItem.getLiningType(stack);
            if (liningType == null) {
                return createEmptyTempModifier();
            }
            return switch (liningType) {
                case "wool" -> createTempModifier("digger_helmet_wool", WOOL_CHANGE, WOOL_POTENCY);
                case "silk" -> createTempModifier("digger_helmet_silk", SILK_CHANGE, SILK_POTENCY);
                default -> createEmptyTempModifier();
            };
        } catch (Exception e) {
            return createEmptyTempModifier();
        }
    }

    private static Object createTempModifier(String name, float change, float potency) {
        try {
            Class<?> tempModifierClass = Class.forName("com.lumintorious.tfcambiental.modifier.TempModifier");
            return tempModifierClass.getConstructor(String.class, float.class, float.class)
                    .newInstance(name, change, potency);
        } catch (Exception e) {
            return createEmptyTempModifier();
        }
    }

    /**
     * Builds TempModifier("diggerhelmet:empty", 0, 0). If that class cannot be built it logs and
     * returns null, so getTempModifier can also return null.
     */
    private static Object createEmptyTempModifier() {
        try {
            Class<?> tempModifierClass = Class.forName("com.lumintorious.tfcambiental.modifier.TempModifier");
            return tempModifierClass.getConstructor(String.class, float.class, float.class)
                    .newInstance("diggerhelmet:empty", 0f, 0f);
        } catch (Exception e) {
            DiggerHelmet.LOGGER.warn("Could not create empty temperature modifier", e);
            return null;
        }
    }
}
