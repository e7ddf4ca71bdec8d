/*
 * Defines a three-level durability enchantment with BREAKABLE type. It also accepts any stack for
 * which func_77984_f is true and refuses two listed enchantments. Only cost, level cap and
 * compatibility are set here.
 */
package lordavio.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;

import uniquee.UE;

/**
 * Stronger unbreaking for any damageable item
 */
public class AdvancedUnbreaking extends Enchantment
{
	public AdvancedUnbreaking(Rarity rarityIn, EquipmentSlotType[] slots)
	{
		// The type is fixed to BREAKABLE, and the slots array is passed through as given.
		super(rarityIn, EnchantmentType.BREAKABLE, slots);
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
    public int func_223551_b(int enchantmentLevel) {
        return super.func_77321_a(enchantmentLevel) + 50;
    }
	
	@Override
	public boolean func_230309_h_()
	{
		return true;
	}

	@Override
	public boolean func_92089_a(ItemStack stack) {
		// Either test passing allows the stack, so the type check matters only when func_77984_f
		// is false.
		return stack.func_77984_f() || super.func_92089_a(stack);
	}
	
	@Override
	public boolean func_77326_a(Enchantment ench) 
	{
		// Mutual exclusive with the other unbreaking.
		boolean exclusive = ench == Enchantments.field_185307_s || ench == UE.WARRIORS_GRACE;
		// Listed entries are refused first; everything else follows the base rule.
		return !exclusive && super.func_77326_a(ench);
	}
}
