/*
 * Defines a four-level enchantment for feet armor and keeps an effect on any player whose FEET
 * stack carries it. The effect is applied through a static player-tick listener.
 */
package lordavio.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class Springy extends Enchantment{

	public Springy() {
		super(Rarity.UNCOMMON, EnchantmentType.ARMOR_FEET, new EquipmentSlotType[]{ EquipmentSlotType.FEET });
	}

	@Override
	public int func_77325_b() {
		return 4;
	}

	
	@Override
    public int func_77321_a(int enchantmentLevel)
    {
        // Level 1 gives 5 and level 4 gives 38; func_223551_b adds 30 to each.
        return 5 + (enchantmentLevel - 1) * 11;
    }
	
	@Override
	public int func_223551_b(int enchantmentLevel)
	{
		return func_77321_a(enchantmentLevel) + 30;
	}
	

	@Override
	public boolean func_185261_e() {
		return false;
	}

	@Override
	public boolean func_230309_h_() {
		return true;
	}
	
	@SubscribeEvent
	public static void jumpHigher(TickEvent.PlayerTickEvent event) {
		int level = EnchantmentHelper.func_77506_a(Enchants.SPRINGY.get(), event.player.func_184582_a(EquipmentSlotType.FEET));
		if (level > 0) {
			// The effect lasts 20 ticks with amplifier level - 1, so level 3 gives amplifier 2.
			// Because it is added again on each tick, it holds while the enchanted item stays in
			// the slot and runs out within 20 ticks after it leaves.
			event.player.func_195064_c(new EffectInstance(Effects.field_76430_j, 1*20, level - 1));
		}
	}
}
