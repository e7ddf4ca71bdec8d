/*
 * Defines a four-level weapon enchantment that gives a player's hits a chance to make the damage
 * source ignore armor and protection. It mirrors RuneArrowPiercing, but its source test is
 * inverted so that only hits failing func_76352_a count. The static LivingHurtEvent listener reads
 * the level from the attacker's func_184614_ca stack alone and rolls 25% per level. On success it
 * alters the event's damage source in place and calls onHit.
 */
package lordavio.enchantments;

import cofh.lib.util.Utils;

import java.util.Random;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RunePiercingCapabilities extends Enchantment {
	public RunePiercingCapabilities()
	{ 
		super(Rarity.VERY_RARE, EnchantmentType.WEAPON, new EquipmentSlotType[] 
				{ EquipmentSlotType.MAINHAND, EquipmentSlotType.OFFHAND }
				);
	} 
	@Override
    public int func_77325_b(){
        return 4;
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
		return func_77321_a(enchantmentLevel) + 50;
	}
	
	@SubscribeEvent
	 public static void modifyDamageDealt (LivingHurtEvent event) {
		 if (event.getSource().func_76346_g() instanceof PlayerEntity) {
			 LivingEntity target = event.getEntityLiving();
			 PlayerEntity attacker = (PlayerEntity) event.getSource().func_76346_g();
			 // Unlike RuneArrowPiercing, only the func_184614_ca stack is read, so the enchantment
			 // on the other hand's stack gives level 0 here.
			 int level = EnchantmentHelper.func_77506_a(Enchants.Rune_Piercing_Capabilities.get(), attacker.func_184614_ca());
			 // Level 1 gives a 0.25 chance and level 4 gives 1.0, which every draw meets because
			 // nextFloat stays below 1.
			 float piercingChance = level * 0.25f;
			 Random r = new Random();
			 float chance = r.nextFloat();
			 
			 // A draw exactly equal to the chance still counts, because the comparison is <=.
			 if(level > 0 && chance <= piercingChance && (!event.getSource().func_76352_a())) {
				// let the melee damage ignore armor and protection
				event.getSource().func_76348_h();
				event.getSource().func_151518_m();
				onHit(target, level);
			 }
		 }
	 }
	
	public static void onHit(LivingEntity entity, int level) {
		if(entity.field_70170_p instanceof ServerWorld) {
			// Runs 2 * level rounds of two particles each, so level 4 yields 16 particles, each
			// placed within one block of a point raised 1 above the entity.
			for(int i=0; i < 2*level; i++) {
				Utils.spawnParticles(entity.field_70170_p, ParticleTypes.field_197623_p, entity.func_226277_ct_() +entity.field_70170_p.field_73012_v.nextDouble(), entity.func_226278_cu_() +1.0 + entity.field_70170_p.field_73012_v.nextDouble(), entity.func_226281_cx_() +entity.field_70170_p.field_73012_v.nextDouble(), 1, 0, 0, 0, 0.0D);
				Utils.spawnParticles(entity.field_70170_p, ParticleTypes.field_197622_o, entity.func_226277_ct_() +entity.field_70170_p.field_73012_v.nextDouble(), entity.func_226278_cu_() +1.0 + entity.field_70170_p.field_73012_v.nextDouble(), entity.func_226281_cx_() +entity.field_70170_p.field_73012_v.nextDouble(), 1, 0, 0, 0, 0.0D);
			}   
		}
	}
}
