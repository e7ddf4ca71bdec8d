/*
 * Defines a two-level enchantment, with type and slots given by the caller, that burns and hurts
 * its target on hit. func_151368_a runs with the user, the target and the level. It sets the
 * target burning and, if the target then reports burning, deals extra damage from
 * DamageSource.field_76370_b before passing on to the superclass. func_77326_a refuses three other
 * enchantments.
 */
package lordavio.enchantments;

import cofh.lib.util.references.EnsorcReferences;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.DamageSource;

import lordavio.init.Enchants;

public class AdvancedFireAspect extends Enchantment
{
    public AdvancedFireAspect(Rarity rarityIn, EnchantmentType typeIn, EquipmentSlotType... slots)
    {
        super(rarityIn, typeIn, slots);
    }

    @Override
    public int func_77325_b()
    {
        return 2;
    }

    @Override
    public boolean func_185261_e() {
        return true;
    }

    @Override
    public boolean func_230309_h_() {
        return true;
    }

    @Override
    public int func_223551_b(int enchantmentLevel)
    {
        return func_77321_a(enchantmentLevel) + 50;
    }

    @Override
    public boolean func_77326_a(Enchantment ench)
    {
        // Any of these three enchantments makes the pair incompatible; all others fall through to
        // the superclass rule.
        if (ench == Enchantments.field_77334_n || ench == EnsorcReferences.FROST_ASPECT || ench == Enchants.FIERY_EDGE.get()) {
            return false;
        }
        return super.func_77326_a(ench);
    }


    @Override
    public void func_151368_a(LivingEntity livingEntity, Entity entityIn, int level) {
        // The check reads this enchantment through EnchantmentHelper on the user rather than using
        // the level argument. A result of 0 skips the burn and the damage.
        if (EnchantmentHelper.func_185284_a(Enchants.ADVANCED_FIRE_ASPECT.get(), livingEntity) > 0) {
            // func_70015_d receives level * 8, that is 8 at level 1 and 16 at level 2.
            entityIn.func_70015_d(level * 4 * 2);

            if (entityIn.func_70027_ad())
            {
                // Deals level * 2 damage, for example 4.0 at level 2, only when func_70027_ad
                // reports the target as burning after the call above.
                entityIn.func_70097_a(DamageSource.field_76370_b, 1.0F * level * 2);
            }
        }
        // The superclass call runs whether or not the block above ran.
        super.func_151368_a(livingEntity, entityIn, level);
    }
}
