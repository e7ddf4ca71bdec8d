/*
 * Gives a weapon a one-level enchantment that, on a 15% roll, halves damage taken from a living
 * source and knocks that source back. The class is both the enchantment, whose overrides fix its
 * answers and cost, and a static listener registered on the Forge bus by its annotation, so
 * modifyDamageDealt runs for every LivingHurtEvent without needing an instance.
 */
package lordavio.enchantments;

import cofh.lib.util.Utils;

import java.util.Random;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.particles.ParticleTypes;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class Parry extends Enchantment{
	public Parry(Rarity rarityIn, EquipmentSlotType... slots) {
		super(rarityIn, EnchantmentType.WEAPON, slots);
	}
	
	@Override
    public int func_77325_b(){
        return 1;
    }
	
	@Override
    public boolean func_185261_e() {
	    return true;
    }
	 
	@Override
    public boolean func_230309_h_() {
        return false;
    }
	
	@Override
	public int func_223551_b(int enchantmentLevel)
	{
		// Cost is whatever the inherited func_77321_a gives for this level, plus 50.
		return func_77321_a(enchantmentLevel) + 50;
	}
	
	
	@SubscribeEvent
	public static void modifyDamageDealt (LivingHurtEvent event) {
		if (event.getSource().func_76346_g() instanceof LivingEntity) {
			LivingEntity defender = event.getEntityLiving();
			LivingEntity attacker = (LivingEntity) event.getSource().func_76346_g();
			Random r = new Random();
			float chance = r.nextFloat();
			int level = EnchantmentHelper.func_77506_a(Enchants.PARRY.get(), defender.func_184614_ca());
			float damage = event.getAmount() * 0.5f;
			
			// All three must hold: Parry on the hurt entity's func_184614_ca stack, a roll below
			// 0.15, and a source for which func_76352_a is false; for example, an 8-point hit
			// becomes 4.
			if(level > 0 && chance < 0.15 && (!event.getSource().func_76352_a())) {
				event.setAmount(damage);
				
				// Both offsets are the defender's value minus the attacker's on the
				// func_226277_ct_ and func_226281_cx_ axes, and the strength is 1.0.
				attacker.func_233627_a_(1.0f, defender.func_226277_ct_() - attacker.func_226277_ct_(),defender.func_226281_cx_() - attacker.func_226281_cx_());
				Utils.spawnParticles(attacker.field_70170_p, ParticleTypes.field_197603_N, attacker.func_226277_ct_()+attacker.field_70170_p.field_73012_v.nextDouble(), attacker.func_226278_cu_() + 1.0 + attacker.field_70170_p.field_73012_v.nextDouble(), attacker.func_226281_cx_() + attacker.field_70170_p.field_73012_v.nextDouble(), 1, 0, 0, 0, 0.0D);
			}
			
			
		}
	}
}
