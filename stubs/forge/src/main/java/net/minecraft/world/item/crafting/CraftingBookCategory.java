// Stand-in for Minecraft 1.20.1's CraftingBookCategory (SRG names).
package net.minecraft.world.item.crafting;

import net.minecraft.util.StringRepresentable;

public enum CraftingBookCategory implements StringRepresentable {
    BUILDING("building"), REDSTONE("redstone"), EQUIPMENT("equipment"), MISC("misc");
    private final String name;
    CraftingBookCategory(String name) { this.name = name; }
    public String m_7912_() { return name; }
}
