/*
 * Defines a five-level sword-or-axe enchantment that adds damage only against the creature type
 * field_223223_b_. Its compatibility list matches the one in AdvancedSharpness, except that it
 * names ADVANCED_SHARPNESS where AdvancedSharpness names ADVANCED_SMITE.
 */
package lordavio.enchantments;

import cofh.core.init.CoreEnchantments;
import cofh.lib.util.references.EnsorcReferences;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.inventory.EquipmentSlotType;

import lordavio.init.Enchants;

import uniquee.UE;

/**
 * Extra damage against undead
 */
public class AdvancedSmite extends Enchantment
{

	/**
	 * The type is fixed to SWORD_OR_AXE; rarity and slots come from the caller.
	 */
	public AdvancedSmite(Rarity rarityIn, EquipmentSlotType ...slots) {
		super(rarityIn, CoreEnchantments.Types.SWORD_OR_AXE, slots);
	}
	
	@Override
	public int func_77325_b()
	{
		return 5;
	}

	@Override
    public int func_223551_b(int enchantmentLevel) {
        return super.func_77321_a(enchantmentLevel) + 50;
    }
	
	@Override
	public boolean func_185261_e()
	{
		return true;
	}

	@Override
	public boolean func_230309_h_()
	{
		return true;
	}


	
	@Override
	public boolean func_77326_a(Enchantment ench) 
	{
		// Mutual exclusive with the other damage enchantments.
		boolean exclusive = ench == Enchantments.field_185302_k || ench == Enchantments.field_185303_l || ench == Enchantments.field_180312_n 
				|| ench == UE.ADV_SMITE || ench == UE.ADV_BANE_OF_ARTHROPODS || ench == Enchants.DULL_EDGE.get() || ench ==EnsorcReferences.MAGIC_EDGE 
				|| ench == Enchants.ADVANCED_SHARPNESS.get() || ench == Enchants.ADVANCED_BANE_OF_ARTHROPODS.get();
		// Any listed enchantment is refused before the base check runs.
		return !exclusive && super.func_77326_a(ench);
	}

	@Override
	public float func_152376_a(int level, CreatureAttribute creatureType)
	{
		// The bonus is 3 per level against field_223223_b_, so level 5 gives 15; every other
		// creature type gets 0.
		return creatureType == CreatureAttribute.field_223223_b_ ? 3 * level : 0;
	}

}
