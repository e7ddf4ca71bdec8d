// Stand-in for Minecraft (not rebuilt): a recipe over an inventory's contents.
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IRecipe<C extends IInventory> {
    /** matches */
    boolean func_77569_a(C inv, World worldIn);

    /** getRecipeOutput */
    ItemStack func_77571_b();

    /** getType */
    IRecipeType<?> func_222127_g();
}
