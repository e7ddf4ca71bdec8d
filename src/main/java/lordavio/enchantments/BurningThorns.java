/*
 * Defines an enchantment up to level 3 that, when its hook at func_151367_b runs, may set the
 * attacker burning and damage it, then wears down an equipped item that carries the FIERY_THORNS
 * enchantment. The static shouldHit and getDamage helpers decide whether it triggers and how much
 * damage it deals, and both draw on the wearer's random source.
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

public class BurningThorns extends Enchantment {
    public BurningThorns(Rarity rarityIn, EnchantmentType typeIn, EquipmentSlotType... slots) {
        super(rarityIn, typeIn, slots);
    }

    @Override
    public int func_77325_b() {
        return 3;
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        // Max cost is the min cost plus 50, at every level.
        return this.func_77321_a(enchantmentLevel) + 50;
    }

    public boolean func_185261_e() {
        return false;
    }

    @Override
    public boolean func_230309_h_() {
        return true;
    }

    @Override
    public boolean func_77326_a(Enchantment ench) {
        // Any of these four enchantments conflicts with this one; all others fall through to the
        // parent's check.
        if (ench == Enchantments.field_92091_k ||
                ench == Enchants.ADVANCED_THORNS.get() ||
                ench == EnsorcReferences.FIRE_REBUKE ||
                ench == EnsorcReferences.FROST_REBUKE) {
            return false;
        }
        return super.func_77326_a(ench);
    }

    @Override
    public void func_151367_b(LivingEntity livingentityIn, Entity entityIn, int level) {
        Random random = livingentityIn.func_70681_au();
        Map.Entry<EquipmentSlotType, ItemStack> entry = EnchantmentHelper.func_222189_b(Enchants.FIERY_THORNS.get(), livingentityIn);
        if (shouldHit(level, random)) {
            // A null attacker gets no fire or damage, but the item wear below still applies.
            if (entityIn != null) {
                entityIn.func_241209_g_(level + 1);
                entityIn.func_70097_a(DamageSource.func_92087_a(livingentityIn), getDamage(level, random));
            }

            if (entry != null) {
                entry.getValue().func_222118_a(2, livingentityIn, (livingEntity) -> {
                    livingEntity.func_213361_c(entry.getKey());
                });
            }
        }
        super.func_151367_b(livingentityIn, entityIn, level);
    }

    public static boolean shouldHit(int level, Random rnd) {
        if (level <= 0) {
            return false;
        } else {
            // The chance grows by 15% per level: level 3 gives 0.45, so about 45% of calls
            // trigger.
            return rnd.nextFloat() < 0.15f * level;
        }
    }

    public static int getDamage(int level, Random rnd) {
        // Up to level 10 the damage is random from 1 to 4; above that it is the level minus 10, so
        // level 12 deals 2.
        return level > 10 ? level - 10 : 1 + rnd.nextInt(4);
    }
}
