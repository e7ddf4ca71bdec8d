// Stand-in for Minecraft (not rebuilt): starting to drink the held item and swapping a drunk item for its result.
package net.minecraft.util;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class DrinkHelper {
    public static ActionResult<ItemStack> func_234707_a_(World world, PlayerEntity player, Hand hand) {
        player.func_184598_c(hand);
        return ActionResult.func_226249_b_(player.func_184586_b(hand));
    }

    /** Takes one from the held stack; the result replaces it when none is left, else goes to the inventory. */
    public static ItemStack func_242398_a(ItemStack held, PlayerEntity player, ItemStack result) {
        held.func_190918_g(1);
        if (held.func_190926_b()) {
            return result;
        }
        player.field_71071_by.func_70441_a(result);
        return held;
    }
}
