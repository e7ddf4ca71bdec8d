/*
 * Defines a four-level bow enchantment, also accepted on crossbows, that gives a player's hits a
 * chance to make the damage source ignore armor and protection. The static LivingHurtEvent
 * listener takes the player's level across both hands and rolls against 25% per level. On success
 * it alters the event's damage source in place and calls onHit for a particle burst at the target.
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
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RuneArrowPiercing extends Enchantment{
	public RuneArrowPiercing()
	{ 
		super(Rarity.VERY_RARE, EnchantmentType.BOW, new EquipmentSlotType[] 
				{ EquipmentSlotType.MAINHAND, EquipmentSlotType.OFFHAND }
				);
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
        return false;
    } 
	
	
	@Override
	public boolean func_92089_a(ItemStack stack) {
		// Crossbow items pass whatever the inherited check says.
		if (stack.func_77973_b() instanceof CrossbowItem) 
			return true;
		else 
			return super.func_92089_a(stack);
	}
	
	@SubscribeEvent
	 public static void modifyDamageDealt (LivingHurtEvent event) {
		 if (event.getSource().func_76346_g() instanceof PlayerEntity) {
			 LivingEntity target = event.getEntityLiving();
			 PlayerEntity attacker = (PlayerEntity) event.getSource().func_76346_g();
			 // The level is the higher of the two hands' at the moment of the hit: the shot has
			 // ended by then, so the active hand no longer tells which hand shot.
			 int level = EnchantmentHelper.func_185284_a(Enchants.RUNE_ARROW_PIERCING.get(), attacker);
			 // The chance grows by 0.25 per level: level 2 gives 0.5, and level 4 gives 1.0, which
			 // every nextFloat value in [0, 1) meets.
			 float piercingChance = level * 0.25f;
			 Random r = new Random();
			 float chance = r.nextFloat();
			 
			 // Only sources for which func_76352_a is true qualify, which is the reverse of the
			 // test in RunePiercingCapabilities.
			 if(level > 0 && chance <= piercingChance && (event.getSource().func_76352_a())) {
				// let the projectile damage ignore armor and protection
				event.getSource().func_76348_h();
				// Both calls act on the source object this event carries, so anything that reads
				// this event's source afterwards sees the change.
				event.getSource().func_151518_m();
				onHit(target, level);
			 }
		 }
	 }
		
	/**
	 * Spawns particles only when the entity's world is a ServerWorld; on any other world it does
	 * nothing.
	 */
	public static void onHit(LivingEntity entity, int level) {
		if(entity.field_70170_p instanceof ServerWorld) {
			// Runs 2 * level rounds that each spawn two particle types, so level 3 spawns 12
			// particles. Each particle is offset by a random 0 to 1 on the first and third
			// coordinates and by 1 to 2 on the second.
			for(int i=0; i < 2*level; i++) {
				Utils.spawnParticles(entity.field_70170_p, ParticleTypes.field_197623_p, entity.func_226277_ct_() +entity.field_70170_p.field_73012_v.nextDouble(), entity.func_226278_cu_() +1.0 + entity.field_70170_p.field_73012_v.nextDouble(), entity.func_226281_cx_() +entity.field_70170_p.field_73012_v.nextDouble(), 1, 0, 0, 0, 0.0D);
				Utils.spawnParticles(entity.field_70170_p, ParticleTypes.field_197622_o, entity.func_226277_ct_() +entity.field_70170_p.field_73012_v.nextDouble(), entity.func_226278_cu_() +1.0 + entity.field_70170_p.field_73012_v.nextDouble(), entity.func_226281_cx_() +entity.field_70170_p.field_73012_v.nextDouble(), 1, 0, 0, 0, 0.0D);
			}   
		}
	}
}
