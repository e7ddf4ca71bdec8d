/*
 * Defines a one-level enchantment for DIGGER items whose costs are fixed.
 */
package lordavio.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class Siphon extends Enchantment {

	public Siphon(Rarity rarityIn, EquipmentSlotType... slots) 
	{
		super(rarityIn, EnchantmentType.DIGGER, slots);
	}
	@Override
    public int func_77325_b(){
        return 1;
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
        // Both costs ignore the level: this method gives 20 and func_223551_b gives 50 for every
        // input.
        return 20;
    }
	
	@Override
	public int func_223551_b(int enchantmentLevel)
	{
		return 50;
	}
}
