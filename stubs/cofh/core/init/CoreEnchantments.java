// Replacement for CoFH Core, which no registry serves: the enchantment types it adds.
package cofh.core.init;

import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.item.AxeItem;
import net.minecraft.item.HoeItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.ShovelItem;
import net.minecraft.item.SwordItem;

public class CoreEnchantments {
    public static class Types {
        public static final EnchantmentType HOE = EnchantmentType.create("HOE", item -> item instanceof HoeItem);
        public static final EnchantmentType SWORD_OR_AXE = EnchantmentType.create("SWORD_OR_AXE",
                item -> item instanceof SwordItem || item instanceof AxeItem);
        public static final EnchantmentType PICKAXE_OR_SHOVEL = EnchantmentType.create("PICKAXE_OR_SHOVEL",
                item -> item instanceof PickaxeItem || item instanceof ShovelItem);
        public static final EnchantmentType ENCHANTABLE = EnchantmentType.create("ENCHANTABLE",
                item -> item.func_77616_k(new ItemStack(item)));
    }
}
