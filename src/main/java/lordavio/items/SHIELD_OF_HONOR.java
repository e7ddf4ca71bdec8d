/*
 * Defines a curio that protects a player wearer in two ways. On each server-side curio tick it
 * re-adds resilience, explosion resistance and resistance whenever one is missing, so they stay
 * active while the item is worn. A static Forge hurt-event handler uses the Curios helper to check
 * that this item is equipped. It then scales down incoming damage by how low the wearer's health
 * is. The tooltip shows one hint line, or three detail lines while Shift is held.
 */
package lordavio.items;

import cofh.core.CoFHCore;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jwaresoftware.mcmods.lib.CarrotsLib;

import lordavio.init.Items;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SHIELD_OF_HONOR extends Item implements ICurioItem {
	
	public SHIELD_OF_HONOR(Properties properties) { super(properties); }
	
	/**
	 * Runs only on the client, and the superclass call appends its own entries after these lines.
	 */
	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		if (Screen.func_231173_s_()) {
			tooltip.add(new TranslationTextComponent("tooltip.lordavio.shield_of_honor_shift_1"));
			tooltip.add(new TranslationTextComponent("tooltip.lordavio.shield_of_honor_shift_2"));
			tooltip.add(new TranslationTextComponent("tooltip.lordavio.shield_of_honor_shift_3"));
		} else {
			tooltip.add(new TranslationTextComponent("tooltip.lordavio.shield_of_honor"));
		}
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	
	@Override
	@Deprecated
	public void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
		PlayerEntity player = (PlayerEntity) livingEntity;
		
		
		// Effects are applied only on the server side of the world, so on the client the whole
		// tick is skipped, including the forwarded default tick.
		if (!player.field_70170_p.func_201670_d()) {
			
			// Resilience is looked up by name through CarrotsLib. If that lookup returns null,
			// requireNonNull throws a NullPointerException and the tick fails rather than passing
			// null on.
			Effect resilience = Objects.requireNonNull(CarrotsLib.ID.potion("resilience")).getEffect();
			boolean playerhasresilience = player.func_70644_a(resilience);
			if (!playerhasresilience) {
				// Added only when absent, for 200 ticks at amplifier 0, not ambient and without
				// particles. Because the check repeats every tick, the effect never lapses while
				// worn, and it fades at most 200 ticks after the item is removed.
				player.func_195064_c(new EffectInstance(resilience, 200, 0, false, false));
			}
			
			Effect blastresistance = CoFHCore.EFFECTS.get("cofh_core", "explosion_resistance");
			boolean playerhasblastresistance = player.func_70644_a(blastresistance);
			if (!playerhasblastresistance) {
				player.func_195064_c(new EffectInstance(blastresistance, 200, 0, false, false));
			}
			
			boolean playerhasresistance = player.func_70644_a(Effects.field_76429_m);
			if (!playerhasresistance) {
				player.func_195064_c(new EffectInstance(Effects.field_76429_m, 200, 0, false, false));
			}
			
			defaultInstance.curioTick(identifier, index, livingEntity);
		}
	}

	// The lower the wearer's health, the more incoming damage is reduced
	@SubscribeEvent
	@Deprecated
	public static void reduceDamageTaken(LivingHurtEvent event) {
		// Only player victims are considered, and only if this registered item is found equipped
		// on them.
		if (event.getEntityLiving() instanceof PlayerEntity) {
			PlayerEntity player = (PlayerEntity) event.getEntityLiving();
			boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.SHIELD_OF_HONOR.get(), player).isPresent();
			if (isEquipped) {
				float maxhealth = player.func_110138_aP();
				float currenthealth = player.func_110143_aJ();
				float damage = event.getAmount();
				// Each tier includes its upper bound. With 20 max health, 15 down to above 10
				// keeps 90% of the damage, 10 down to above 5 keeps 80%, 5 down to above 2 keeps
				// 70%, and 2 or less keeps 60%. Above 15 health the damage is unchanged, and at
				// health 9 a 5-point hit becomes 4.
				if (currenthealth <= (maxhealth * 0.75) && currenthealth > (maxhealth * 0.5)) {
					event.setAmount((float) (damage * 0.9));
				} else if (currenthealth <= (maxhealth * 0.5) && currenthealth > (maxhealth *  0.25)) {
					event.setAmount((float) (damage * 0.8));
				} else if (currenthealth <= (maxhealth * 0.25) && currenthealth > (maxhealth * 0.1 )) {
					event.setAmount((float) (damage * 0.7));
				} else if (currenthealth <= (maxhealth * 0.1)) {
					event.setAmount((float) (damage * 0.6));
				}
			}
		}
	}
}
