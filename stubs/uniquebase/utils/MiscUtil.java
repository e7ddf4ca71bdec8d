// Replacement for Unique Enchantments' base, which no registry serves: the helper the mod calls.
package uniquebase.utils;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.ItemStack;

public class MiscUtil {
    /** The stack's enchantments with their levels; an absent one reads as 0. */
    public static Object2IntMap<Enchantment> getEnchantments(ItemStack stack) {
        return new Object2IntOpenHashMap<>(EnchantmentHelper.func_82781_a(stack));
    }
}
