/*
 * Defines a five-level enchantment whose rarity, type and slots come from the caller. Its costs
 * grow linearly with the level, and it refuses to combine with a fixed list of vanilla, uniquee,
 * EnsorcReferences and mod enchantments. func_152376_a gives a flat 1.5 whatever the level or
 * creature type.
 */
package lordavio.enchantments;

import cofh.lib.util.references.EnsorcReferences;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.inventory.EquipmentSlotType;

import lordavio.init.Enchants;

import uniquee.UE;

public class JaggedRake extends Enchantment {

    public JaggedRake(Rarity rarityIn, EnchantmentType typeIn, EquipmentSlotType... slots) {
        super(rarityIn, typeIn, slots);
    }

    @Override
    public int func_77325_b() {
        return 5;
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        // Each level adds 11 to a base of 5, so level 1 gives 5, level 3 gives 27 and level 5
        // gives 49.
        return 5 + (enchantmentLevel - 1) * 11;
    }
    @Override
    public int func_223551_b(int enchantmentLevel) {
        // Always 30 above func_77321_a, so level 3 yields 27 + 30 = 57.
        return this.func_77321_a(enchantmentLevel) + 30;
    }
    public boolean func_185261_e()
    {
        return false;
    }
    @Override
    public boolean func_230309_h_(){
        return true;
    }

    @Override
    public boolean func_77326_a(Enchantment ench) {
        // Any listed enchantment yields false; every other one falls through to the superclass
        // check.
        return (ench == Enchantments.field_185302_k
                || ench == Enchantments.field_185303_l
                || ench == Enchantments.field_180312_n
                || ench == UE.ADV_SMITE
                || ench == UE.ADV_BANE_OF_ARTHROPODS
                || ench == Enchants.DULL_EDGE.get()
                || ench == Enchants.ADVANCED_SHARPNESS.get()
                || ench == Enchants.BLESSED_EDGE.get()
                || ench == EnsorcReferences.MAGIC_EDGE ? false : super.func_77326_a(ench));
    }

    @Override
    public float func_152376_a(int level, CreatureAttribute creatureType)
    {
        return 1.5F;
    }
}
