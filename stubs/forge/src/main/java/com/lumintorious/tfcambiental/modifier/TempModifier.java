// Stand-in for TFC Ambiental's TempModifier.
package com.lumintorious.tfcambiental.modifier;

public class TempModifier {
    public final String unlocalizedName;
    public final float change, potency;

    public TempModifier(String unlocalizedName, float change, float potency) { this.unlocalizedName = unlocalizedName; this.change = change; this.potency = potency; }
}
