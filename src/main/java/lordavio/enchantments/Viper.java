/*
 * Adds 3 damage per VIPER level to hits from a living attacker for whom func_70644_a reports
 * Effects.field_76436_u or Effects.field_82731_v. The level is read from the item that
 * func_184614_ca returns. Rarity and slots come from the caller, and the enchantment has three
 * levels and is limited to weapons.
 */
package lordavio.enchantments;

import cofh.lib.util.Utils;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.potion.Effects;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class Viper extends Enchantment {
    public Viper(Rarity rarityIn, EquipmentSlotType... slots) {
        super(rarityIn, EnchantmentType.WEAPON, slots);
    }

    @Override
    public int func_77325_b() {
        return 3;
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        return this.func_77321_a(enchantmentLevel) + 50;
    }

    @Override
    public boolean func_185261_e() { //is treasure? will not appear in enchantment table
        return false;
    }

    @Override
    public boolean func_230309_h_() {
        return true;
    }

    @SubscribeEvent
    public static void modifyDamageDealt(LivingHurtEvent event) {
        // Only hits whose source reports a living entity through func_76346_g are considered, and
        // all others keep their damage.
        if (event.getSource().func_76346_g() instanceof LivingEntity) {
            LivingEntity attacker = (LivingEntity) event.getSource().func_76346_g();
            int level = Utils.getItemEnchantmentLevel(Enchants.VIPER.get(), attacker.func_184614_ca());
            // Worked out before the checks: at level 2, an amount of 5.0 becomes 5 + 2 * 3 = 11.0.
            // It is applied only when the level is above zero and either effect is present;
            // otherwise the amount stays unchanged.
            float damage = event.getAmount() + (level * 3);
            boolean hasPoison = attacker.func_70644_a(Effects.field_76436_u);
            boolean hasWither = attacker.func_70644_a(Effects.field_82731_v);
            if (level > 0 && hasPoison || level > 0 && hasWither) {
                event.setAmount(damage);
            }
        }
    }
}
