/*
 * Overrides an enchantment through the CoFH EnchantmentOverride base, applying to breakable items
 * in every equipment slot. Its level cap is held in the inherited maxLevel field, which the
 * constructor sets to 1 and func_77325_b reads back. A list of enchantments from this mod and
 * uniquee cannot be combined with it.
 */
package lordavio.enchantments;

import cofh.lib.enchantment.EnchantmentOverride;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;

import lordavio.init.Enchants;

import uniquee.UE;

public class MendingImp extends EnchantmentOverride {
    public MendingImp() {
        super(Rarity.RARE, EnchantmentType.BREAKABLE, EquipmentSlotType.values());
        maxLevel = 1;
    }

    @Override
    public int func_77325_b() {
        return maxLevel;
    }

    @Override
    public boolean func_185261_e() {
        return true;
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        return this.func_77321_a(enchantmentLevel) + 50;
    }

    @Override
    public boolean func_230309_h_() {
        return false;
    }

    @Override
    public boolean func_92089_a(ItemStack stack) {
        // Any stack that reports itself repairable qualifies, even if the superclass rule would
        // reject it.
        return stack.isRepairable() || super.func_92089_a(stack);
    }

    @Override
    public boolean func_77326_a(Enchantment ench) {

        // Any listed enchantment yields false; all others defer to the superclass.
        return (ench == Enchants.ADVANCED_MENDING.get()
                || ench == UE.ENDER_MENDING
                || ench == UE.ECOLOGICAL
                || ench == UE.ENDERMARKSMEN
                || ench == UE.WARRIORS_GRACE
                || ench == UE.ENDEST_REAP ? false : super.func_77326_a(ench));
    }
}
