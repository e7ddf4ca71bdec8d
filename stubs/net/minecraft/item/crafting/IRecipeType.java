// Stand-in for Minecraft (not rebuilt): the kinds of recipe; only smelting is used.
package net.minecraft.item.crafting;

public interface IRecipeType<T extends IRecipe<?>> {
    /** SMELTING */
    IRecipeType<FurnaceRecipe> field_222150_b = new IRecipeType<FurnaceRecipe>() {
    };
}
