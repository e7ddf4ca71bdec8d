package lordavio.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShearsItem;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AdvancedEfficiency extends Enchantment
{
	public AdvancedEfficiency(Rarity rarityIn, EquipmentSlotType... slots)
	{
		super(rarityIn, EnchantmentType.DIGGER, slots);
	}
	
	@Override
	public int func_77325_b()
	{
		return 5;
	}
	
	public boolean func_185261_e()
	{
		return true;
	}
	
	@Override
	public boolean func_230309_h_()
	{
		return true;
	}
	
	@Override
	public int func_223551_b(int enchantmentLevel)
	{
		return this.func_77321_a(enchantmentLevel) + 50;
	}
	
	@Override
	public boolean func_92089_a(ItemStack stack)
	{
		return stack.func_77973_b() instanceof ShearsItem ? true : super.func_92089_a(stack);
	}
	
	@Override
	public boolean func_77326_a(Enchantment ench)
	{
		// Cannot be combined with this vanilla enchantment.
		if(ench == Enchantments.field_185305_q) return false;
		return super.func_77326_a(ench);
	}
	
	@SubscribeEvent
	public static void speedBreaker(PlayerEvent.BreakSpeed event)
	{
		PlayerEntity player = event.getPlayer();
		ItemStack stack = player.func_184614_ca();
		int level = EnchantmentHelper.func_77506_a(Enchants.ADVANCED_EFFICIENCY.get(), stack);
		
		ToolType type = event.getState().getHarvestTool();
		// Only the pass whose tool type matches the block changes the new speed; the others keep
		// it as it stands. A stack with no tool types leaves the speed unchanged.
		for(ToolType currentToolType : stack.getToolTypes())
		{
			if(level > 0)
			{
				float originalSpeed = event.getOriginalSpeed();
				// A matching tool gains 75% per level. At level 5 the speed is multiplied by 4.75,
				// so 2.0 becomes 9.5. A non-matching tool type keeps the current new speed.
				event.setNewSpeed(type == currentToolType ? originalSpeed + originalSpeed * (level * 0.75f) : event.getNewSpeed());
			}
		}
	}
}
