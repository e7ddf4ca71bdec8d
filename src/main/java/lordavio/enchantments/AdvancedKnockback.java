/*
 * Defines a two-level WEAPON-type enchantment that pushes living targets back on hit, and that
 * refuses Enchantments.field_180313_o on the same item. func_151368_a computes the push strength
 * from the level, and the direction from the user's and target's coordinates.
 */
package lordavio.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class AdvancedKnockback extends Enchantment {

    public AdvancedKnockback(Rarity rarityIn, EquipmentSlotType... slots)
    {
        super(rarityIn, EnchantmentType.WEAPON, slots);
    }

    @Override
    public int func_77325_b()
    {
        return 2;
    }

    @Override
    public int func_223551_b(int enchantmentLevel)
    {
        // The result is always 50 above func_77321_a at the same level.
        return func_77321_a(enchantmentLevel) + 50;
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
    public boolean func_77326_a(Enchantment ench)
    {
        if (ench == Enchantments.field_180313_o) {
            return false;
        }
        return super.func_77326_a(ench);
    }

    @Override
    public void func_151368_a(LivingEntity user, Entity target, int level) {
        // Strength is level * 0.5 + 0.5, so 1.0 at level 1 and 1.5 at level 2. The two offsets are
        // the user's func_226277_ct_ and func_226281_cx_ values minus the target's.
        if (target instanceof LivingEntity) {
            ((LivingEntity) target).func_233627_a_(level * 0.5f + 0.5f,
                    user.func_226277_ct_() - target.func_226277_ct_(),
                    user.func_226281_cx_() - target.func_226281_cx_());
        }
    }
}
