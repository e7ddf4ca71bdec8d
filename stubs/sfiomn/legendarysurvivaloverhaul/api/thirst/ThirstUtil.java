// Replacement for Legendary Survival Overhaul, which no registry serves: the drinks a canteen stack holds, kept in its tag.
package sfiomn.legendarysurvivaloverhaul.api.thirst;

import net.minecraft.item.ItemStack;

public class ThirstUtil {
    private static final String CAPACITY = "capacity";

    public static int getCapacityTag(ItemStack stack) {
        return stack.func_196082_o().func_74762_e(CAPACITY);
    }

    public static void setCapacityTag(ItemStack stack, int capacity) {
        stack.func_196082_o().func_74768_a(CAPACITY, capacity);
    }
}
