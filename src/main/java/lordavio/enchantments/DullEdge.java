package lordavio.enchantments;

import cofh.lib.util.references.EnsorcReferences;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.inventory.EquipmentSlotType;

import uniquee.UE;

/**
 * A blunted edge: takes damage away instead of adding it
 * Only harms, so it counts as a curse
 */
public class DullEdge extends Enchantment
{

	public DullEdge(Rarity rarityIn, EquipmentSlotType ...slots) {
		super(rarityIn, EnchantmentType.WEAPON, slots);
	}
	
	@Override
	public int func_77325_b()
	{
		return 3;
	}
	@Override
	public boolean func_185261_e()
	{
		return true;
	}

	@Override
	public boolean func_190936_d()
	{
		return true;
	}
	
	@Override
	public boolean func_77326_a(Enchantment ench) 
	{
		// Mutual exclusive with the other damage enchantments. The mod's own ones refuse this one
		// themselves.
		boolean exclusive = ench == Enchantments.field_185302_k || ench == Enchantments.field_185303_l || ench == Enchantments.field_180312_n
				|| ench == UE.ADV_SMITE || ench == UE.ADV_BANE_OF_ARTHROPODS || ench == EnsorcReferences.MAGIC_EDGE;
		return !exclusive && super.func_77326_a(ench);
	}
	
	@Override
	public float func_152376_a(int level, CreatureAttribute creatureType)
	{
		// One less damage per level against every creature type.
		return -level;
	}

}
