/*
 * Defines an armor enchantment, up to level 4, whose type and slots come from the caller, and
 * which reduces damage only from sources flagged by func_76347_k. func_77318_a supplies that
 * reduction per level. func_77326_a keeps it off items that hold the vanilla protections, a magic
 * protection from another library, this mod's other protection enchantments, or its vulnerability
 * curse.
 */
package lordavio.enchantments;

import cofh.lib.util.references.EnsorcReferences;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.DamageSource;

import lordavio.init.Enchants;

public class AdvancedFireProtection extends Enchantment
{
    public AdvancedFireProtection(Rarity rarityIn, EnchantmentType typeIn, EquipmentSlotType... slots)
    {
        super(rarityIn, typeIn, slots);
    }

    @Override
    public int func_77325_b()
    {
        // This cap bounds the value from func_77318_a, which grows by a fixed step per level.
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
        // A match on any of these ten references blocks the combination; every other enchantment
        // falls through to the superclass rule.
        if (ench == Enchantments.field_180310_c || ench == Enchantments.field_77329_d
                || ench == Enchantments.field_180308_g || ench == Enchantments.field_185297_d
                || ench == EnsorcReferences.PROTECTION_MAGIC || ench == Enchants.Curse_of_Vulnerability.get()
                || ench == Enchants.PHYSICAL_PROTECTION.get() || ench == Enchants.ADVANCED_PROTECTION.get()
                || ench == Enchants.ADVANCED_BLAST_PROTECTION.get() || ench == Enchants.ADVANCED_PROJECTILE_PROTECTION.get()) {
            return false;
        }
        return super.func_77326_a(ench);
    }

    @Override
    public int func_77318_a(int level, DamageSource source)
    {
        // Sources with func_76357_e set, and sources without func_76347_k, give nothing; the
        // others give 4 per level, so 16 at level 4.
        if (source.func_76357_e() || !source.func_76347_k()) {
            return 0;
        }

        return 4 * level;
    }
}
