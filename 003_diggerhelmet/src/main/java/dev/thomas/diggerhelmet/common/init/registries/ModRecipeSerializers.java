/*
 * Registers two recipe serializers, helmet_repair and helmet_upgrade, under the diggerhelmet
 * namespace. Each is created through its class's no-argument constructor when the register fires.
 * Recipe data selects a serializer by naming diggerhelmet:helmet_repair or
 * diggerhelmet:helmet_upgrade as its type, so these ids must match that data.
 */
package dev.thomas.diggerhelmet.common.init.registries;

import dev.thomas.diggerhelmet.common.recipe.HelmetRepairRecipeSerializer;
import dev.thomas.diggerhelmet.common.recipe.HelmetUpgradeRecipeSerializer;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipeSerializers {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(Registries.f_256764_, "diggerhelmet");

    public static final RegistryObject<HelmetRepairRecipeSerializer> HELMET_REPAIR_RECIPE = RECIPE_SERIALIZERS.register("helmet_repair", HelmetRepairRecipeSerializer::new);
    public static final RegistryObject<HelmetUpgradeRecipeSerializer> HELMET_UPGRADE_RECIPE = RECIPE_SERIALIZERS.register("helmet_upgrade", HelmetUpgradeRecipeSerializer::new);
}
