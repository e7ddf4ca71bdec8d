package lordavio.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;
import lordavio.init.Networking;
import lordavio.init.PacketComboResetMainhand;
import lordavio.init.PacketComboResetOffhand;

import uniquee.UE;

/**
 * The subscriber is client-only. Its handlers only ask the server, by packet, to reset the combo.
 * func_151368_a is not an event handler and runs wherever it is called.
 */
@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class Combo extends Enchantment
{
	public Combo(Rarity rarityIn, EquipmentSlotType... slots)
	{
		super(rarityIn, EnchantmentType.WEAPON, slots);
	}
	
	@Override
	public int func_77325_b()
	{
		return 1;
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
	public boolean func_77326_a(Enchantment ench)
	{
		if(ench == UE.PERPETUAL_STRIKE) return false;
		return super.func_77326_a(ench);
	}
	
	// Toggled on each call so that every second call of the hit hook is skipped
	private static boolean handled = false;
	
	@Override
	public void func_151368_a(LivingEntity entity, Entity target, int level)
	{
		// The flag is static, so it is shared by every player and stack. Any second call in a row
		// is skipped, whoever made it.
		if(handled)
		{
			handled = false;
			return;
		}
		
		if(!(entity instanceof PlayerEntity))
			return;
		
		PlayerEntity player = (PlayerEntity) entity;
		ItemStack stack = player.func_184614_ca();
		CompoundNBT compound = stack.func_196082_o();
		
		// Damage uses the count before it is raised. The first hit adds 0, and the tenth adds 9 *
		// 0.5 = 4.5. The weapon's hit has just started the target's hurt cooldown, which is
		// cleared so that the bonus lands in full.
		target.field_70172_ad = 0;
		target.func_70097_a(DamageSource.func_76365_a(player), compound.func_74762_e("combo") * 0.5F);
		
		int combo = compound.func_74762_e("combo");
		// The count stops at 100, so the bonus damage tops out at 50.
		if(combo < 100)
			compound.func_74768_a("combo", compound.func_74762_e("combo") + 1);
		
		handled = true;
	}
	
	@SubscribeEvent
	public static void handlerMiss(PlayerInteractEvent.LeftClickEmpty event)
	{
		ItemStack itemStack = event.getPlayer().func_184582_a(EquipmentSlotType.MAINHAND);
		if(EnchantmentHelper.func_77506_a(Enchants.COMBO.get(), itemStack) == 0)
			return;
		
		// Left-clicking air or a block with a main-hand combo item resets the main-hand count.
		Networking.INSTANCE.sendToServer(new PacketComboResetMainhand());
	}
	
	@SubscribeEvent
	public static void handlerHitBlock(PlayerInteractEvent.LeftClickBlock event)
	{
		ItemStack itemStack = event.getPlayer().func_184582_a(EquipmentSlotType.MAINHAND);
		// The event fires on the server as well, which has no connection to the server to send
		// on; the client's copy of the event sends the reset.
		if(EnchantmentHelper.func_77506_a(Enchants.COMBO.get(), itemStack) == 0 || !event.getPlayer().field_70170_p.field_72995_K)
			return;
		
		Networking.INSTANCE.sendToServer(new PacketComboResetMainhand());
	}
	
	@SubscribeEvent
	public static void handlerMiss(PlayerInteractEvent.RightClickEmpty event)
	{
		ItemStack stack = event.getPlayer().func_184582_a(EquipmentSlotType.OFFHAND);
		if(EnchantmentHelper.func_77506_a(Enchants.COMBO.get(), stack) == 0)
			return;
		
		// Right-click actions reset the offhand count instead.
		Networking.INSTANCE.sendToServer(new PacketComboResetOffhand());
	}
	
	@SubscribeEvent
	public static void handlerHitBlock(PlayerInteractEvent.RightClickBlock event)
	{
		ItemStack stack = event.getPlayer().func_184582_a(EquipmentSlotType.OFFHAND);
		// Sent from the client's copy of the event only, as for LeftClickBlock.
		if(EnchantmentHelper.func_77506_a(Enchants.COMBO.get(), stack) == 0 || !event.getPlayer().field_70170_p.field_72995_K)
			return;
		
		Networking.INSTANCE.sendToServer(new PacketComboResetOffhand());
	}
	
	@SubscribeEvent
	public static void handlerTooltip(ItemTooltipEvent event)
	{
		int level = EnchantmentHelper.func_77506_a(Enchants.COMBO.get(), event.getItemStack());
		if(level == 0)
			return;
		
		ItemStack stack = event.getItemStack();
		CompoundNBT compound = stack.func_196082_o();
		int combo = compound.func_74762_e("combo");
		
		// At 100 the tooltip switches to the max key.
		if(combo < 100)
			event.getToolTip().add(new TranslationTextComponent("enchantment.lordavio.combo.lvl", combo));
		else
			event.getToolTip().add(new TranslationTextComponent("enchantment.lordavio.combo.lvl_max", combo));
	}
}
