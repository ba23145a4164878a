// Stand-in for TFC Ambiental's TemperatureAlteringMaterial: an armor material whose worn stack alters body temperature.
package com.lumintorious.tfcambiental.item.material;

import com.lumintorious.tfcambiental.modifier.TempModifier;
import net.minecraft.world.item.ItemStack;

public interface TemperatureAlteringMaterial {
    TempModifier getTempModifier(ItemStack stack);
}
