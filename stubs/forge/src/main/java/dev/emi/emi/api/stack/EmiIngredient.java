// Stand-in for EMI's EmiIngredient.
package dev.emi.emi.api.stack;

import java.util.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public interface EmiIngredient {
    List<EmiStack> getEmiStacks();

    default boolean isEmpty() { return getEmiStacks().stream().allMatch(EmiStack::isEmpty); }

    static EmiIngredient of(Ingredient ingredient) {
        List<EmiStack> stacks = new ArrayList<>();
        for (ItemStack stack : ingredient.m_43908_()) stacks.add(EmiStack.of(stack));
        return of(stacks);
    }

    static EmiIngredient of(List<? extends EmiIngredient> list) {
        List<EmiStack> stacks = new ArrayList<>();
        for (EmiIngredient ingredient : list) if (!ingredient.isEmpty()) stacks.addAll(ingredient.getEmiStacks());
        if (stacks.isEmpty()) return EmiStack.EMPTY;
        return stacks.size() == 1 ? stacks.get(0) : () -> stacks;
    }
}
