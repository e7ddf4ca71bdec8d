package lordavio.enchantments;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.common.loot.LootModifier;

import lordavio.init.Enchants;

/**
 * Replaces each drop of a block broken with an AUTO_SMELT tool by its smelting result.
 */
public class AutoSmeltModifier extends LootModifier {
    public AutoSmeltModifier(ILootCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Override
    protected List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context) {
        ItemStack tool = context.func_216031_c(LootParameters.field_216289_i);
        // Rolls without a tool (chests, mob drops) are left alone. Silk touch keeps the block as
        // it is, as AutoSmelt's doc says.
        if (tool == null || EnchantmentHelper.func_77506_a(Enchants.AUTO_SMELT.get(), tool) == 0
                || EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, tool) > 0) {
            return generatedLoot;
        }
        World world = context.func_202879_g();
        List<ItemStack> smelted = new ArrayList<>();
        for (ItemStack stack : generatedLoot) {
            Optional<FurnaceRecipe> recipe = world.func_199532_z().func_215371_a(IRecipeType.field_222150_b, new Inventory(stack), world);
            if (recipe.isPresent()) {
                // One result per smelted item: a drop of 3 gives 3 times the recipe's result.
                ItemStack result = recipe.get().func_77571_b().func_77946_l();
                result.func_190920_e(result.func_190916_E() * stack.func_190916_E());
                smelted.add(result);
            } else {
                // Drops that cannot be smelted are kept as they are.
                smelted.add(stack);
            }
        }
        return smelted;
    }

    public static class Serializer extends GlobalLootModifierSerializer<AutoSmeltModifier> {
        @Override
        public AutoSmeltModifier read(ResourceLocation location, JsonObject object, ILootCondition[] conditions) {
            return new AutoSmeltModifier(conditions);
        }

        @Override
        public JsonObject write(AutoSmeltModifier instance) {
            return makeConditions(instance.conditions);
        }
    }
}
