/*
 * Defines a curio that shields a player wearer from wither and blindness and ties its offence to
 * the wither effect. Each server-side curio tick strips both effects from the wearer. Two static
 * Forge handlers act on the wearer's attacks. The attack handler has a 20% chance to wither a
 * living target, and the hurt handler heals the wearer for part of the damage dealt to a target
 * that already has wither, so the first handler feeds the second. The tooltip shows one hint line,
 * or three detail lines with Shift held.
 */
package lordavio.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Items;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WITHER_RING extends Item implements ICurioItem {
	
	public WITHER_RING(Properties properties) { super(properties); }
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		if (Screen.func_231173_s_()) {
			tooltip.add(new TranslationTextComponent("tooltip.lordavio.wither_ring_shift_1"));
			tooltip.add(new TranslationTextComponent("tooltip.lordavio.wither_ring_shift_2"));
			tooltip.add(new TranslationTextComponent("tooltip.lordavio.wither_ring_shift_3"));
		} else {
			tooltip.add(new TranslationTextComponent("tooltip.lordavio.wither_ring"));
		}
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	
	@Override
	public void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
		PlayerEntity player = (PlayerEntity) livingEntity;
		
		
		// Removal is checked on the server every tick, so while the ring is worn either effect
		// lasts at most until the next tick.
		if (!player.field_70170_p.func_201670_d()) {
			boolean playerhaswither = player.func_70644_a(Effects.field_82731_v);
			if (playerhaswither) {
				player.func_195063_d(Effects.field_82731_v);
			}
			boolean playerhasblindess = player.func_70644_a(Effects.field_76440_q);
			if (playerhasblindess) {
				player.func_195063_d(Effects.field_76440_q);
			}
			// Forwards the tick with the same arguments to defaultInstance, on the server only.
			defaultInstance.curioTick(identifier, index, livingEntity);
		}
	}
	
	// Heals the wearer by 5% of the damage dealt to a target that has wither.
	@SubscribeEvent
	@Deprecated
	public static void healPerHit(LivingHurtEvent event) {
		// The attacker comes from the damage source, so the hit is ignored unless that source
		// resolves to a player.
		Entity attacker = event.getSource().func_76346_g();
		if (attacker != null && attacker instanceof PlayerEntity) {
			PlayerEntity player = (PlayerEntity) attacker;
			boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.WITHER_RING.get().getItem(), player).isPresent();
			if (isEquipped) {
				LivingEntity target = event.getEntityLiving();
				float oldCurrentHealth = player.func_110143_aJ();
				// The heal is 5% of the damage amount the event carries when this handler runs, so
				// a 10-point hit heals 0.5. It is applied by setting health directly to the old
				// value plus the heal.
				float heal = (float) (event.getAmount() * 0.05);
				float newCurrentHealth = oldCurrentHealth + heal;
				
				boolean targethaswither = target.func_70644_a(Effects.field_82731_v);
				// The wither check is on the target, not the wearer, and without wither the
				// computed heal is discarded.
				if (targethaswither) {
					player.func_70606_j(newCurrentHealth);
				}
			}
		}
	}
	
	@SubscribeEvent
	@Deprecated
	public static void onPlayerAttackEntity(AttackEntityEvent event) {
		PlayerEntity player = event.getPlayer();
		boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.WITHER_RING.get().getItem(), player).isPresent();
		if (isEquipped) {
			// nextFloat returns a value in [0, 1), so below 0.2F is a 20% chance, and it is drawn
			// before the target's type is checked.
			if (Item.field_77697_d.nextFloat() < 0.2F) {
				if (event.getTarget() instanceof LivingEntity) {
					LivingEntity target = (LivingEntity) event.getTarget();
					
					// Applies wither at amplifier 1 for 200 ticks, and targets that are not living
					// entities get nothing.
					target.func_195064_c(new EffectInstance(Effects.field_82731_v, 200, 1));
				}
			}
		}
	}
}
