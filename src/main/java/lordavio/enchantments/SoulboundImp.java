/*
 * Defines an enchantment built on EnchantmentOverride that applies to every equipment slot. Its
 * level cap switches between 1 and 3 through the static permanent flag.
 */
package lordavio.enchantments;

import cofh.core.init.CoreEnchantments;
import cofh.lib.enchantment.EnchantmentOverride;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.inventory.EquipmentSlotType;

import lordavio.init.Enchants;

public class SoulboundImp extends EnchantmentOverride{
	/**
	 * The flag is static, so one change affects every instance, and it is read again on each
	 * func_77325_b call.
	 */
	public static boolean 
	permanent = true;
	
	public SoulboundImp() {
		super(Rarity.VERY_RARE, CoreEnchantments.Types.ENCHANTABLE, EquipmentSlotType.values());
		maxLevel = 3;
	}
	
	@Override
	public int func_223551_b(int enchantmentLevel) {
		return func_77321_a(enchantmentLevel) + 50;
	}
	
	@Override
    public int func_77325_b() {
        return permanent ? 1 : maxLevel;
    }
	
	@Override
	public boolean func_77326_a(Enchantment other) {
		// Both the inherited check and the two exclusions must pass.
		return super.func_77326_a(other) && other != Enchantments.field_190940_C && other != Enchants.TIMELESS.get();
	}

	@Override
	public boolean func_185261_e() { return true; }

	@Override
	public boolean func_230309_h_() { return false; }
}
