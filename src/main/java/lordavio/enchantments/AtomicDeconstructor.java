/*
 * Gives a weapon a small chance to add an overwhelming amount to any hurt its holder causes. The
 * static modifyDamageDealt is put on the Forge bus by the class annotation, so it sees every
 * LivingHurtEvent. Each time, it reads the level fresh from the attacker's stack returned by
 * func_184614_ca.
 */
package lordavio.enchantments;

import java.util.Random;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;

/**
 * Small chance per level at an instant kill on any mob
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, modid = "lordavio")
public class AtomicDeconstructor extends Enchantment {
    public AtomicDeconstructor(Rarity rarityIn, EquipmentSlotType ...slots) {
        super(rarityIn, EnchantmentType.WEAPON, slots);
    }

    @Override
    public int func_77325_b() {
        return 2;
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        return super.func_77321_a(enchantmentLevel) + 50;
    }

    @Override
    public boolean func_185261_e() {
        return true;
    }

    @Override
    public boolean func_230309_h_() {
        return false;
    }

    @SubscribeEvent
    public static void modifyDamageDealt(LivingHurtEvent event) {
        // Only sources whose func_76346_g is a living entity are looked at; all others pass
        // through unchanged.
        if (event.getSource().func_76346_g() instanceof LivingEntity) {
            // A new Random is made per event with default seeding, separate from any world random
            // source.
            Random r = new Random();

            float chance = r.nextFloat();

            LivingEntity attacker = (LivingEntity)event.getSource().func_76346_g();
            int level = EnchantmentHelper.func_77506_a(Enchants.Atomic_Deconstructor.get(), attacker.func_184614_ca());

            // Adds 99999 to whatever amount the event carries at this point.
            float damage = event.getAmount() + 99999.0F;

            // The threshold is 0.0001 plus 0.001 per level. Level 1 gives 0.0011, about 1 hurt in
            // 909, and level 2 gives 0.0021, about 1 in 476. The double constant makes the
            // comparison a double one.
            if (level > 0 && chance < 0.0001F + (0.001 * level)) {
                event.setAmount(damage);
            }
        }
    }

}
