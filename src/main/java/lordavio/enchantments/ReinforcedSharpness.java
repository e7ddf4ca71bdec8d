/*
 * Defines a five-level enchantment for the PICKAXE_OR_SHOVEL type, whose func_152376_a bonus rises
 * with level and is the same for every creature type. It cannot share an item with seven listed
 * enchantments.
 */
package lordavio.enchantments;

import cofh.core.init.CoreEnchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.inventory.EquipmentSlotType;

import lordavio.init.Enchants;

import uniquee.UE;

public class ReinforcedSharpness extends Enchantment
{
	public ReinforcedSharpness(Rarity rarityIn,EquipmentSlotType... slots)
	{
		super(rarityIn, CoreEnchantments.Types.PICKAXE_OR_SHOVEL, slots);
	}
	
	@Override
    public int func_77325_b()
    {
        return 5;
    }
	
	@Override
	public int func_223551_b(int enchantmentLevel)
	{
		return func_77321_a(enchantmentLevel) + 50;
	}
	 
	@Override
    public boolean func_185261_e()
	{
	    return false;
    }
	 
	@Override
    public boolean func_230309_h_() 
	{
        return true;
    }
	
	@Override
	public boolean func_77326_a(Enchantment ench)
	{
		// Any listed enchantment is rejected, and anything else goes to the inherited check.
		return ench != Enchantments.field_185302_k && ench != Enchantments.field_185303_l && ench != Enchantments.field_180312_n
				&& ench != UE.ADV_SMITE  && ench != Enchants.DULL_EDGE.get()  && ench != Enchants.ADVANCED_SHARPNESS.get() && ench != Enchants.Mortalitas.get() ? super.func_77326_a(ench) : false;
	}
	
	@Override
	public float func_152376_a(int level, CreatureAttribute creatureType)
	{
		// Equals the level for levels of 1 or more, for example 5.0 at level 5, and never falls
		// below 1.0; creatureType is not read.
		return 1.0F + Math.max(0, level - 1);
	}
}
