package lordavio.enchantments;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.common.loot.LootModifier;

import lordavio.init.Enchants;

/**
 * Siphons the drops of a block broken with a SIPHON tool straight into the breaking player's inventory.
 */
public class SiphonModifier extends LootModifier {
    public SiphonModifier(ILootCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Override
    protected List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context) {
        ItemStack tool = context.func_216031_c(LootParameters.field_216289_i);
        Entity breaker = context.func_216031_c(LootParameters.field_216281_a);
        // Rolls without a tool (a chest the player opens) are left alone.
        if (!(breaker instanceof PlayerEntity) || tool == null || EnchantmentHelper.func_77506_a(Enchants.SIPHON.get(), tool) == 0) {
            return generatedLoot;
        }
        List<ItemStack> leftOver = new ArrayList<>();
        for (ItemStack stack : generatedLoot) {
            // The inventory takes what it has room for out of the stack; the rest still drops.
            ((PlayerEntity) breaker).field_71071_by.func_70441_a(stack);
            if (!stack.func_190926_b()) {
                leftOver.add(stack);
            }
        }
        return leftOver;
    }

    public static class Serializer extends GlobalLootModifierSerializer<SiphonModifier> {
        @Override
        public SiphonModifier read(ResourceLocation location, JsonObject object, ILootCondition[] conditions) {
            return new SiphonModifier(conditions);
        }

        @Override
        public JsonObject write(SiphonModifier instance) {
            return makeConditions(instance.conditions);
        }
    }
}
