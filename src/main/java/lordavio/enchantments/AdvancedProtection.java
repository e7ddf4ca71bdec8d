/*
 * Defines a four-level protection enchantment, with type and slots from the caller, that counts
 * against every damage source except those with func_76357_e set. func_77318_a gives 1.75 per
 * level, truncated. func_77326_a refuses the vanilla protections, a magic protection from another
 * library, this mod's other protection enchantments, and its vulnerability curse.
 */
package lordavio.enchantments;

import cofh.lib.util.references.EnsorcReferences;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.DamageSource;

import lordavio.init.Enchants;

public class AdvancedProtection extends Enchantment
{
    public AdvancedProtection(Rarity rarityIn, EnchantmentType typeIn, EquipmentSlotType... slots)
    {
        super(rarityIn, typeIn, slots);
    }

    @Override
    public int func_77325_b()
    {
        return 4;
    }

    @Override
    public boolean func_185261_e() {
        return true;
    }

    @Override
    public int func_223551_b(int enchantmentLevel)
    {
        // The result is always 50 above func_77321_a at the same level.
        return func_77321_a(enchantmentLevel) + 50;
    }

    @Override
    public boolean func_230309_h_() {
        return true;
    }

    @Override
    public boolean func_77326_a(Enchantment ench)
    {
        // Any of these ten references makes the pair incompatible; everything else falls through
        // to the superclass rule.
        if (ench == Enchantments.field_180310_c || ench == Enchantments.field_77329_d
                || ench == Enchantments.field_180308_g || ench == Enchantments.field_185297_d
                || ench == EnsorcReferences.PROTECTION_MAGIC || ench == Enchants.Curse_of_Vulnerability.get()
                || ench == Enchants.PHYSICAL_PROTECTION.get() || ench == Enchants.ADVANCED_BLAST_PROTECTION.get()
                || ench == Enchants.ADVANCED_FIRE_PROTECTION.get() || ench == Enchants.ADVANCED_PROJECTILE_PROTECTION.get()) {
            return false;
        }
        return super.func_77326_a(ench);
    }

    @Override
    public int func_77318_a(int level, DamageSource source)
    {
        // Sources with func_76357_e set give 0. Every other source counts, with no further type
        // check.
        if (source.func_76357_e()) {
            return 0;
        }

        // The product is truncated after multiplying, giving 1, 3, 5 and 7 for levels 1 to 4.
        return (int) (1.75 * level);
    }
}
