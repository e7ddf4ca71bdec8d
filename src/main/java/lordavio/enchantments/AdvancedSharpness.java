/*
 * Defines a five-level sword-or-axe damage enchantment whose bonus ignores creature type. Its
 * compatibility check refuses a fixed list of damage enchantments from Enchantments, UE,
 * EnsorcReferences and this mod's Enchants registry before deferring to the base rule.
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
 * Duh, increases damage
 * Which is nice if your a mob murder
 */
public class AdvancedSharpness extends Enchantment
{

	/**
	 * The type is always SWORD_OR_AXE from CoreEnchantments; callers choose only rarity and slots.
	 */
	public AdvancedSharpness(Rarity rarityIn, EquipmentSlotType ...slots) {
		super(rarityIn, CoreEnchantments.Types.SWORD_OR_AXE, slots);
	}
	
	@Override
	public int func_77325_b()
	{
		return 5;
	}
	@Override
    public int func_223551_b(int enchantmentLevel) {
        // Upper cost is the base func_77321_a plus 50 for the same level.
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
				|| ench == Enchants.ADVANCED_SMITE.get() || ench == Enchants.ADVANCED_BANE_OF_ARTHROPODS.get();
		// The list is checked first, so a listed enchantment is refused even where the base check
		// would allow it.
		return !exclusive && super.func_77326_a(ench);
	}
	
	@Override
	public float func_152376_a(int level, CreatureAttribute creatureType)
	{
		// Level 1 gives 2, each further level 1 more, so level 5 gives 6; creature type is
		// ignored.
		return 2 + Math.max(0, level - 1);
	}

}
