// Stand-in for Create 6's PackageStyles.
package com.simibubi.create.content.logistics.box;

import com.simibubi.create.Create;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.*;

public final class PackageStyles {
    private static PackageItem defaultBox;

    private PackageStyles() {}

    public static synchronized ItemStack getDefaultBox() {
        // The box item is registered on the first call, not during startup as Create registers its
        // package items.
        if (defaultBox == null)
            defaultBox = Registry.register(BuiltInRegistries.ITEM, Create.asResource("cardboard_package_12x12"), new PackageItem(new Item.Properties().stacksTo(1), new PackageStyle("cardboard", 12, 12, 23f, false)));
        return new ItemStack(defaultBox);
    }

    public record PackageStyle(String type, int width, int height, float riggingOffset, boolean rare) {}
}
