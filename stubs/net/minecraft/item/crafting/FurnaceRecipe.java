// Stand-in for Minecraft (not rebuilt): a smelting recipe, one ingredient to one result.
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class FurnaceRecipe implements IRecipe<IInventory> {
    private final Ingredient ingredient;
    private final ItemStack result;

    /**
     * The id, group, experience and cook time are dropped in this stub, while Minecraft keeps them
     * for its getters.
     */
    public FurnaceRecipe(ResourceLocation id, String group, Ingredient ingredient, ItemStack result, float experience, int cookTime) {
        this.ingredient = ingredient;
        this.result = result;
    }

    @Override
    public boolean func_77569_a(IInventory inv, World worldIn) {
        return ingredient.test(inv.func_70301_a(0));
    }

    @Override
    public ItemStack func_77571_b() {
        return result;
    }

    @Override
    public IRecipeType<?> func_222127_g() {
        return IRecipeType.field_222150_b;
    }
}
