/*
 * Implements a Curios stone that raises damage dealt by its wearer by 20% when
 * player.func_203005_aq() is true. The static hurt handler, registered on the Forge bus by the
 * class annotation, checks for the stone on each hurt event whose source is a player.
 */
package lordavio.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Items;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SEA_STONE extends Item implements ICurioItem
{
    //Instantiate Item:
	public SEA_STONE(Item.Properties properties) {
		super(properties);
	}

	//Tooltip:
	@Override
	@OnlyIn(Dist.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
	{
		// Picks one of two translation keys by the result of Screen.func_231173_s_().
		if (Screen.func_231173_s_())
		{
			tooltip.add(new TranslationTextComponent("tooltip.lordavio.sea_stone_shift"));}
		else{tooltip.add(new TranslationTextComponent("tooltip.lordavio.sea_stone"));}
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}


	// This stone's ability:
	@SubscribeEvent
	@Deprecated
	public static void modifyDamageDealt(LivingHurtEvent event)
	{
		// Keys on the attacker returned by func_76346_g(); events without a player there pass
		// unchanged.
		if(event.getSource().func_76346_g() instanceof PlayerEntity)
		{
			PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
			boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.SEA_STONE.get().getItem(), player).isPresent();
			// Computed before the check, in double and then cast back to float: 10 damage becomes
			// 12.
			float damage = (float) (event.getAmount() * 1.2);
			boolean playerisinwater = player.func_203005_aq();
			// Changes the amount only when both conditions hold; in every other case the original
			// value stays.
			if(isEquipped && playerisinwater)
			{
				event.setAmount(damage);
			}
		}
	}
}
