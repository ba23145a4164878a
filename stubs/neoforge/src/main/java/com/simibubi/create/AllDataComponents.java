// Stand-in for Create 6's AllDataComponents.
package com.simibubi.create;

import com.mojang.serialization.Codec;
import com.simibubi.create.content.logistics.box.PackageItem;
import java.util.function.UnaryOperator;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.world.item.component.ItemContainerContents;

public final class AllDataComponents {
    public static final DataComponentType<ItemContainerContents> PACKAGE_CONTENTS = register("package_contents",
        b -> b.persistent(ItemContainerContents.CODEC).networkSynchronized(ItemContainerContents.STREAM_CODEC));
    public static final DataComponentType<String> PACKAGE_ADDRESS = register("package_address",
        b -> b.persistent(Codec.STRING).networkSynchronized(ByteBufCodecs.STRING_UTF8));
    public static final DataComponentType<PackageItem.PackageOrderData> PACKAGE_ORDER_DATA = register("package_order_data",
        b -> b.persistent(PackageItem.PackageOrderData.CODEC).networkSynchronized(PackageItem.PackageOrderData.STREAM_CODEC));

    private AllDataComponents() {}

    /**
     * Here each type is registered as soon as the class loads, whereas Create registers its data
     * components through a deferred register.
     */
    private static <T> DataComponentType<T> register(String name, UnaryOperator<DataComponentType.Builder<T>> builder) {
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Create.asResource(name), builder.apply(DataComponentType.builder()).build());
    }
}
