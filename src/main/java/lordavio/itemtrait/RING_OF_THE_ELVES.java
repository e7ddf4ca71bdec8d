/*
 * Defines a Curios ring item that, while worn, changes three PlayerEx attributes of the wearer and
 * raises the damage a wearing player's arrows deal. onEquip applies three MULTIPLY_TOTAL modifiers
 * under one UUID, calls EventHandler.update then sync, and forwards to the four-argument onEquip
 * overload. onUnequip removes the same three modifiers in the same way. A static LivingHurtEvent
 * handler, registered on the Forge bus through the EventBusSubscriber annotation, doubles or
 * triples arrow damage. canEquip refuses the ring while any of seven listed rings is already worn.
 */
package lordavio.itemtrait;

import com.github.clevernucleus.playerex.api.ExAPI;
import com.github.clevernucleus.playerex.api.attribute.PlayerAttributes;
import com.github.clevernucleus.playerex.init.EventHandler;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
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
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RING_OF_THE_ELVES extends Item implements ICurioItem {
	public RING_OF_THE_ELVES(Properties properties) {
		super(properties);
	}

	/**
	 * Keys all three modifiers; onUnequip builds modifiers with this same UUID, name and amount so
	 * that they match the ones onEquip applied.
	 */
	public static final UUID uuid = UUID.fromString("bb119f93-92d6-4c30-9449-4c3d5f75487b");

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip,
			ITooltipFlag flagIn) {
		// Picks one of two translation keys by the result of Screen.func_231173_s_(); the super
		// call afterwards lets the base Item add its own entries below it.
		if (Screen.func_231173_s_()) {
			tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_the_elves_shift"));
		} else {
			tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_the_elves"));
		}
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}

	@Override
	@Deprecated
	public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
		// The cast requires the wearer to be a PlayerEntity; any other LivingEntity in the slot
		// would throw ClassCastException.
		PlayerEntity player = (PlayerEntity) slotContext.getWearer();
		// If PlayerEx holds no attribute data for this player, nothing is applied, but update and
		// sync below still run.
		ExAPI.playerAttributes(player).ifPresent(attributes -> {
			// MULTIPLY_TOTAL scales the final value by (1 + amount): melee damage 8 becomes 8 ×
			// 0.75 = 6, movement speed is ×1.25 and attack speed ×1.15.
			attributes.applyModifier(player, PlayerAttributes.MELEE_DAMAGE,
					new AttributeModifier(uuid, "attack_reduction", -0.25, AttributeModifier.Operation.MULTIPLY_TOTAL));
			attributes.applyModifier(player, PlayerAttributes.MOVEMENT_SPEED,
					new AttributeModifier(uuid, "speed_bonus", 0.25, AttributeModifier.Operation.MULTIPLY_TOTAL));
			attributes.applyModifier(player, PlayerAttributes.ATTACK_SPEED,
					new AttributeModifier(uuid, "attack_speed_bonus", 0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
		});

		// Called only after all three modifiers are in place; onUnequip keeps the same order after
		// removing them.
		EventHandler.update(player);
		EventHandler.sync(player);

		// Forwards to the four-argument overload with the slot's identifier, index and wearer.
		onEquip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
	}

	@Override
	@Deprecated
	public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
		PlayerEntity player = (PlayerEntity) slotContext.getWearer();
		ExAPI.playerAttributes(player).ifPresent(attributes -> {
			// Each modifier here repeats the UUID, name, amount and operation used in onEquip.
			attributes.removeModifier(player, PlayerAttributes.MELEE_DAMAGE,
					new AttributeModifier(uuid, "attack_reduction", -0.25, AttributeModifier.Operation.MULTIPLY_TOTAL));
			attributes.removeModifier(player, PlayerAttributes.MOVEMENT_SPEED,
					new AttributeModifier(uuid, "speed_bonus", 0.25, AttributeModifier.Operation.MULTIPLY_TOTAL));
			attributes.removeModifier(player, PlayerAttributes.ATTACK_SPEED,
					new AttributeModifier(uuid, "attack_speed_bonus", 0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
		});
		EventHandler.update(player);
		EventHandler.sync(player);
		onUnequip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
	}

	@SubscribeEvent
	@Deprecated
	public static void modifyDamageDealtByArrow(LivingHurtEvent event) {
		Entity attacker = event.getSource().func_76346_g();
		// Damage with no attacking entity, or from a non-player attacker, is left unchanged.
		if (attacker == null) {
			return;
		} else if (attacker instanceof PlayerEntity) {
			PlayerEntity player = (PlayerEntity) attacker;

			// Only projectile damage whose func_76364_f() entity is an AbstractArrowEntity is
			// scaled; melee hits and other projectiles pass through.
			if (event.getSource().func_76352_a() && event.getSource().func_76364_f() instanceof AbstractArrowEntity) {
				boolean isEquipped = CuriosApi.getCuriosHelper()
						.findEquippedCurio(Items.RING_OF_THE_ELVES.get().getItem(), player).isPresent();
				if (isEquipped) {
					// Both products are computed and one is chosen: a 4-damage arrow becomes 12
					// when func_213453_ef() is true, otherwise 8.
					float damageX2 = event.getAmount() * 2;
					float damageX3 = event.getAmount() * 3;
					if (player.func_213453_ef()) {
						event.setAmount(damageX3);
					} else {
						event.setAmount(damageX2);
					}
				}
			}
		}

	}

	// Only one ring of this family may be worn at a time
	@Override
	@Deprecated
	public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
		// Each check is a separate Curios lookup, and the first ring found returns false; the last
		// check includes this ring itself, so a second copy is refused as well.
		Item FairyRing = Items.RING_OF_THE_FAIRIES.get().getItem();
		boolean hasFairyRing = CuriosApi.getCuriosHelper().findEquippedCurio(FairyRing, livingEntity).isPresent();
		if (hasFairyRing) {
			return false;
		}

		Item DragonRing = Items.RING_OF_THE_DRAGONS.get().getItem();
		boolean hasDragonRing = CuriosApi.getCuriosHelper().findEquippedCurio(DragonRing, livingEntity).isPresent();
		if (hasDragonRing) {
			return false;
		}

		Item FaelesRing = Items.RING_OF_THE_FAELES.get().getItem();
		boolean hasFaelesRing = CuriosApi.getCuriosHelper().findEquippedCurio(FaelesRing, livingEntity).isPresent();
		if (hasFaelesRing) {
			return false;
		}

		Item TitianRing = Items.RING_OF_THE_TITANS.get().getItem();
		boolean hasTitianRing = CuriosApi.getCuriosHelper().findEquippedCurio(TitianRing, livingEntity).isPresent();
		if (hasTitianRing) {
			return false;
		}
		
		Item DwarvesRing = Items.RING_OF_THE_DWARVES.get().getItem();
		boolean hasDwarvesRing = CuriosApi.getCuriosHelper().findEquippedCurio(DwarvesRing, livingEntity).isPresent();
		if (hasDwarvesRing) {
			return false;
		}
		
		Item GoblinRing = Items.RING_OF_THE_GOBLINS.get().getItem();
		boolean hasGoblinRing = CuriosApi.getCuriosHelper().findEquippedCurio(GoblinRing, livingEntity).isPresent();
		if (hasGoblinRing) {
			return false;
		}

		Item ElfRing = Items.RING_OF_THE_ELVES.get().getItem();
		boolean hasElfRing = CuriosApi.getCuriosHelper().findEquippedCurio(ElfRing, livingEntity).isPresent();
		if (hasElfRing) {
			return false;
		}

		// Reached only when none of the seven rings is worn; the Curios default then decides.
		return defaultInstance.canEquip(identifier, livingEntity);
	}
}
