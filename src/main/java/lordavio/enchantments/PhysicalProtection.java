/*
 * Defines a four-level enchantment whose func_77318_a value is non-zero only for sources that fail
 * all six type checks. It refuses to share an item with seven listed enchantments.
 */
package lordavio.enchantments;

import cofh.lib.util.references.EnsorcReferences;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.DamageSource;

import lordavio.init.Enchants;

public class PhysicalProtection extends Enchantment{

	public PhysicalProtection(Rarity rarityIn, EnchantmentType typeIn, EquipmentSlotType... slots) {
		super(rarityIn, typeIn, slots);
	}
	
	@Override
    public int func_77325_b(){
        return 4;
	}
	@Override
    public boolean func_185261_e() {
	    return false;
    }
	 
	@Override
    public boolean func_230309_h_() {
        return true;
    }
	
	@Override
    public int func_77321_a(int enchantmentLevel)
    {
        // Level 1 gives 5 and each further level adds 11, so level 4 gives 38; func_223551_b adds
        // 30, which gives a range of 35 to 68.
        return 5 + (enchantmentLevel - 1) * 11;
    }
	
	@Override
	public int func_223551_b(int enchantmentLevel)
	{
		return func_77321_a(enchantmentLevel) + 30;
	}
	
	@Override
	public boolean func_77326_a(Enchantment ench){
		// Any of the seven listed enchantments is rejected outright, and anything else falls
		// through to the inherited check.
		return ench != Enchantments.field_180310_c && ench != Enchantments.field_77329_d && ench != Enchantments.field_180308_g && ench != Enchantments.field_185297_d
				&& ench != EnsorcReferences.PROTECTION_MAGIC  && ench != Enchants.Curse_of_Vulnerability.get() && ench != Enchants.ADVANCED_PROTECTION.get() ? super.func_77326_a(ench) : false;
	}
	
	@Override
	public int func_77318_a(int level, DamageSource source)
	{
		// Returns 1.5 per level, truncated by the cast, so levels 1 to 4 give 1, 3, 4 and 6; any
		// source that passes even one of the six checks gives 0.
		return !source.func_76357_e() && !source.func_76352_a() && !source.func_76347_k() && !source.func_94541_c() && !source.func_82725_o() && !source.func_151517_h() ?  (int) (1.5D * level) : 0;
	}
}
