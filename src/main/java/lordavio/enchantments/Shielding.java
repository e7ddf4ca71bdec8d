/*
 * Defines a five-level enchantment for the SHIELD type from Enchants.Types, usable in either hand.
 */
package lordavio.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.inventory.EquipmentSlotType;

import lordavio.init.Enchants;

public class Shielding extends Enchantment{

	public Shielding() {
		super(Rarity.UNCOMMON, Enchants.Types.SHIELD, new EquipmentSlotType[]{ EquipmentSlotType.MAINHAND, EquipmentSlotType.OFFHAND });
	}

	@Override
	public int func_77325_b() {
		return 5;
	}

	@Override
    public int func_77321_a(int enchantmentLevel)
    {
        // Level 1 gives 10 and each further level adds 11, so level 5 gives 54, which
        // func_223551_b raises to 84.
        return 10 + (enchantmentLevel - 1) * 11;
    }
	
	@Override
	public int func_223551_b(int enchantmentLevel)
	{
		return func_77321_a(enchantmentLevel) + 30;
	}
	
	@Override
	public boolean func_185261_e() {
		return false;
	}

	@Override
	public boolean func_230309_h_() {
		return true;
	}
}
