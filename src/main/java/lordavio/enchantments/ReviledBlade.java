/*
 * Defines a four-level weapon enchantment whose static LivingHurtEvent listener raises the damage
 * dealt by a living attacker holding it. The lower the target's health stands against its maximum,
 * the larger the bonus. The bonus is level times a multiplier picked from health bands, running
 * from 1 above 90% of the maximum up to 4 at or below 10%.
 */
package lordavio.enchantments;

import cofh.lib.util.Utils;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ReviledBlade extends Enchantment{
	public ReviledBlade(Rarity rarityIn, EquipmentSlotType... slots) {
		super(rarityIn, EnchantmentType.WEAPON, slots);
	}
	
	@Override
    public int func_77325_b(){
        return 4;
	}
	
	@Override
	public int func_223551_b(int enchantmentLevel)
	{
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
	
	@SubscribeEvent
	public static void modifyDamageDealt (LivingHurtEvent event) {
		if (event.getSource().func_76346_g() instanceof LivingEntity) {
			LivingEntity target = event.getEntityLiving();
			LivingEntity attacker = (LivingEntity) event.getSource().func_76346_g();
			// The level comes from the attacker's func_184614_ca stack; a level of 0 means the
			// stack has no Reviled Blade, and then the event is left unchanged.
			int level = Utils.getItemEnchantmentLevel(Enchants.Reviled_Blade.get(), attacker.func_184614_ca());
			float currenthealth = target.func_110143_aJ();
			float maxhealth = target.func_110138_aP();
			// The default bonus is a flat +level, which is kept above 90% of the maximum, where
			// health matches none of the bands below.
			float damage = event.getAmount() + level;
		
			// Each band's upper bound is inclusive, so health exactly at 90% already takes the 1.5
			// multiplier. For example, with maxhealth 20, a currenthealth of 9 lies in (6, 10], so
			// a 6-point hit at level 2 becomes 6 + 3.0 * 2 = 12.
			if(currenthealth <= maxhealth*0.9 && currenthealth > maxhealth*0.8) {
				damage = event.getAmount() + level * 1.5f;
			}else if(currenthealth <= maxhealth*0.8 && currenthealth > maxhealth*0.6) {
				damage = event.getAmount() + level * 2.0f;
			}else if(currenthealth <= maxhealth*0.6 && currenthealth > maxhealth*0.5) {
				damage = event.getAmount() + level * 2.5f;
			}else if(currenthealth <= maxhealth*0.5 && currenthealth > maxhealth*0.3) {
				damage = event.getAmount() + level * 3.0f;
			}else if(currenthealth <= maxhealth*0.3 && currenthealth > maxhealth*0.1) {
				damage = event.getAmount() + level * 3.5f;
			}else if(currenthealth <= maxhealth*0.1) {
				damage = event.getAmount() + level * 4.0f;
			}
			
			if(level > 0) {
				event.setAmount(damage);
			}
		}
	}
}
