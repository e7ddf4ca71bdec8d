// Replacement for CoFH Lib, which no registry serves: the base of an enchantment that replaces another mod's entry, with its own max level.
package cofh.lib.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class EnchantmentOverride extends Enchantment {
    protected int maxLevel;

    protected EnchantmentOverride(Rarity rarity, EnchantmentType type, EquipmentSlotType... slots) {
        super(rarity, type, slots);
    }
}
