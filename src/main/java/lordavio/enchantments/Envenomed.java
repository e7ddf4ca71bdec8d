/*
 * A three-level weapon enchantment that poisons what it hits. The game calls the hit callback with
 * the attacker, the target and the level, and only living targets are poisoned.
 */
package lordavio.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

/**
 * Poisons what it hits
 */
public class Envenomed extends Enchantment {
    public Envenomed(Rarity rarityIn, EquipmentSlotType... slots) {
        super(rarityIn, EnchantmentType.WEAPON, slots);
    }

    @Override
    public int func_77325_b() {
        return 3;
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        // The bound is 50 above what func_77321_a gives for the same level, so the band is 50 wide
        // at every level.
        return this.func_77321_a(enchantmentLevel) + 50;
    }

    @Override
    public boolean func_185261_e() {
        return false;
    }

    @Override
    public boolean func_230309_h_() {
        return true;
    }

    /**
     * A non-living target, such as an item frame, is left untouched because of the instanceof
     * check.
     */
    @Override
    public void func_151368_a(LivingEntity user, Entity target, int level) {
        // Poison for 100 ticks per level at amplifier level - 1: level 3 gives 15 seconds of
        // Poison III.
        if (target instanceof LivingEntity) {
            ((LivingEntity) target).func_195064_c(new EffectInstance(Effects.field_76436_u, level * 100, level - 1));
        }
    }
}
