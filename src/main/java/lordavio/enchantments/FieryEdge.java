package lordavio.enchantments;

import cofh.lib.util.references.EnsorcReferences;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

import lordavio.init.Enchants;

/**
 * A burning blade: every hit sets the target on fire
 */
public class FieryEdge extends Enchantment
{
    public FieryEdge(Rarity rarityIn, EquipmentSlotType... slots)
    {
        super(rarityIn, EnchantmentType.WEAPON, slots);
    }

    @Override
    public int func_77325_b()
    {
        return 3;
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
        // The other fire and frost aspects are refused on the same item.
        if (ench == Enchantments.field_77334_n || ench == EnsorcReferences.FROST_ASPECT || ench == Enchants.ADVANCED_FIRE_ASPECT.get()) {
            return false;
        }
        return super.func_77326_a(ench);
    }

    @Override
    public void func_151368_a(LivingEntity livingEntity, Entity entityIn, int level) {
        // 4 seconds of fire per level, 12 at level 3.
        entityIn.func_70015_d(level * 4);
    }
}
