/*
 * Defines a sword-or-axe enchantment, up to level 5, that works against creatures whose attribute
 * is CreatureAttribute.field_223224_c_. func_152376_a adds 3 damage per level against that
 * attribute. func_151368_a, called with the user, the target and the level, applies
 * Effects.field_76421_d at amplifier 3 to such targets. func_77326_a refuses a fixed list of other
 * damage enchantments from vanilla, this mod and other libraries.
 */
package lordavio.enchantments;

import cofh.core.init.CoreEnchantments;
import cofh.lib.util.references.EnsorcReferences;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

import lordavio.init.Enchants;

import uniquee.UE;

public class AdvancedBaneOfArthropods extends Enchantment
{
    public AdvancedBaneOfArthropods(Rarity rarityIn, EquipmentSlotType... slots)
    {
        super(rarityIn, CoreEnchantments.Types.SWORD_OR_AXE, slots);
    }

    @Override
    public int func_77325_b()
    {
        return 5;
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
        // Any enchantment in this list makes the pair incompatible; every other enchantment falls
        // through to the superclass rule.
        if (ench == Enchantments.field_185302_k || ench == Enchantments.field_185303_l || ench == Enchantments.field_180312_n
                || ench == UE.ADV_SMITE || ench == UE.ADV_BANE_OF_ARTHROPODS
                || ench == Enchants.DULL_EDGE.get() || ench == EnsorcReferences.MAGIC_EDGE
                || ench == Enchants.ADVANCED_SHARPNESS.get() || ench == Enchants.ADVANCED_SMITE.get()) {
            return false;
        }
        return super.func_77326_a(ench);
    }

    @Override
    public float func_152376_a(int level, CreatureAttribute creatureType)
    {
        // Level 5 gives 15.0 extra against that attribute; every other attribute gives 0.
        return creatureType == CreatureAttribute.field_223224_c_ ? (3.0F * (float) level) : 0.0F;
    }

    @Override
    public void func_151368_a(LivingEntity user, Entity target, int level)
    {
        // Non-living targets are ignored, which keeps the cast below valid.
        if (target instanceof LivingEntity)
        {
            LivingEntity living = (LivingEntity) target;

            if (living.func_70668_bt() == CreatureAttribute.field_223224_c_) {
                // nextInt needs a positive bound, so level must be at least 1. At level 5 the
                // duration is 20 plus 0 to 49, that is 20 to 69 ticks.
                int duration = 20 + user.func_70681_au().nextInt(10 * level);
                living.func_195064_c(new EffectInstance(Effects.field_76421_d, duration, 3));
            }

        }
    }
}
