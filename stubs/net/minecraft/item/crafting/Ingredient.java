// Stand-in for Minecraft (not rebuilt): the items a recipe accepts in one place.
package net.minecraft.item.crafting;

import java.util.function.Predicate;

import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;

public class Ingredient implements Predicate<ItemStack> {
    private final IItemProvider[] items;

    private Ingredient(IItemProvider[] items) {
        this.items = items;
    }

    /** fromItems */
    public static Ingredient func_199804_a(IItemProvider... items) {
        return new Ingredient(items);
    }

    @Override
    public boolean test(ItemStack stack) {
        // A null stack throws here, where Minecraft returns false.
        for (IItemProvider item : items) {
            if (stack.func_77973_b() == item.func_199767_j()) {
                return true;
            }
        }
        return false;
    }
}
