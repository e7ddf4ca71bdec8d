/*
 * Defines a three-level thorns-like enchantment. Its func_151367_b takes the wearer, the attacker
 * and the level, rolls for a hit, damages the attacker on a hit and wears down an equipped item
 * carrying ADVANCED_THORNS either way. The roll and the damage sit in static helpers that read the
 * shared static chance field, so changing chance changes the odds for every caller at once.
 */
package lordavio.enchantments;

import cofh.lib.util.references.EnsorcReferences;

import java.util.Map;
import java.util.Random;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

import lordavio.init.Enchants;

/**
 * Thorns variant that damages attackers with a chance per level
 */
public class AdvancedThorns extends Enchantment
{

	public AdvancedThorns(Rarity rarityIn, EnchantmentType typeIn, EquipmentSlotType ...slots)
	{
		super(rarityIn, typeIn, slots);
	}

	/**
	 * The hit chance in percent per level, read by shouldHit on every roll.
	 */
	public static int chance = 25;
	
	@Override
	public int func_77325_b()
	{
		return 3;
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
	public boolean func_77326_a(Enchantment other) {
		
		// Mutual exclusive with the other thorns.
		boolean exclusive = other == Enchantments.field_92091_k || other == Enchants.FIERY_THORNS.get() || other == EnsorcReferences.FIRE_REBUKE || other == EnsorcReferences.FROST_REBUKE;
		return !exclusive && super.func_77326_a(other);
	}
	
	public void func_151367_b(LivingEntity user, Entity attacker, int level) {
		// The wearer's own random source feeds both the hit roll and the damage roll.
		Random rand = user.func_70681_au();
		// Durability is charged to a worn item carrying ADVANCED_THORNS. When none is found, the
		// entry is null and no item is charged.
		Map.Entry<EquipmentSlotType, ItemStack> entry = EnchantmentHelper.func_222189_b(Enchants.ADVANCED_THORNS.get(), user);

		// A hit passes 6 to func_222118_a on the found stack and a miss passes 1, so the item
		// wears even when nothing is reflected.
		if(shouldHit(level, rand))
		{
			// A null attacker only skips the damage; the durability charge below still applies.
			if(attacker != null)
			{
				attacker.func_70097_a(DamageSource.func_92087_a(user), getDamage(level, rand));
			}
			if(entry != null)
			{
				entry.getValue().func_222118_a(6, user, (e) -> {
					e.func_213361_c(entry.getKey());
				});
			}
		} else
		{
			if(entry != null)
			{
				entry.getValue().func_222118_a(1, user, (e) -> {
					e.func_213361_c(entry.getKey());
				});
			}
		}
	}
	
	/**
	 * Up to level 10 the damage is 2 plus nextInt(8), so 2 to 9. Above 10 it is level minus 10, so
	 * level 11 deals 1 and level 15 deals 5.
	 */
	public static int getDamage(int level, Random rnd)
	{
		return level > 10 ? level - 10 : 2 + rnd.nextInt(8);
	}
	
	/**
	 * nextInt(100) yields 0 to 99, so with chance 25, level 1 hits on 25 of 100 values and level 3
	 * on 75. A product of 100 or more, from level 4 upward, makes every roll hit.
	 */
	public static boolean shouldHit(int level, Random rand)
	{
		return rand.nextInt(100) < chance * level;
	}
}
