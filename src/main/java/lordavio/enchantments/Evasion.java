/*
 * Gives leg armour a 15% chance to cancel an incoming attack and knock the wearer back along the
 * attacker's direction, through a static listener on attack events.
 */
package lordavio.enchantments;

import cofh.lib.util.Utils;

import java.util.Random;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class Evasion extends Enchantment
{
	public Evasion()
	{
		super(Rarity.RARE, EnchantmentType.ARMOR_LEGS, new EquipmentSlotType[] { EquipmentSlotType.LEGS });
	}
	
	@Override
	public int func_77325_b()
	{
		return 1;
	}
	
	/**
	 * Min cost is 1 and max cost is 100 at every level.
	 */
	@Override
	public int func_77321_a(int enchantmentLevel)
	{
		return 1;
	}

	@Override
	public int func_223551_b(int enchantmentLevel)
	{
		return 100;
	}

	public boolean func_185261_e()
	{
		return false;
	}

	@Override
	public boolean func_230309_h_()
	{
		return true;
	}
	
	@SubscribeEvent
	public static void evade(LivingAttackEvent event)
	{
		Entity source = event.getSource().func_76346_g();
		LivingEntity wearer = event.getEntityLiving();
		
		// For projectile damage the direct entity replaces the causing one, so the knockback
		// direction uses the projectile's position.
		if(event.getSource().func_76352_a())
			source = event.getSource().func_76364_f();
		
		Random r = new Random();
		float chance = r.nextFloat();
		
		int level = Utils.getItemEnchantmentLevel(Enchants.EVASION.get(), wearer.func_184582_a(EquipmentSlotType.LEGS));

		// nextFloat lies in [0, 1), so only draws of 0.85 or more evade, about 15% of attacks; a
		// null source never evades.
		if(level > 0 && chance >= 0.85 && source != null)
		{
			event.setCanceled(true);
			// Each offset is the source's coordinate minus the wearer's: a source at x 10 and a
			// wearer at x 7 give 3.
			wearer.func_233627_a_(1.0f, (source.func_226277_ct_() - wearer.func_226277_ct_()), (source.func_226281_cx_() - wearer.func_226281_cx_()));
		}
	}
}
