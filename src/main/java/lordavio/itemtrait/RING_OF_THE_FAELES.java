/*
 * Defines a Curios ring item that, while worn, raises three PlayerEx attributes, changes six
 * Pehkui scales of the wearer, and raises damage a wearing player deals to targets under the
 * Lycanites "bleed" effect. onEquip applies three MULTIPLY_TOTAL modifiers, calls
 * EventHandler.update then sync, sets six target scales and forwards to the four-argument
 * overload. onUnequip undoes each step in the same order: removes the modifiers, updates and
 * syncs, resets the six scales, then forwards. A static LivingHurtEvent handler on the Forge bus
 * applies the damage bonus, and canEquip refuses the ring while any of seven listed rings is worn.
 */
package lordavio.itemtrait;

import com.github.clevernucleus.playerex.api.ExAPI;
import com.github.clevernucleus.playerex.api.attribute.PlayerAttributes;
import com.github.clevernucleus.playerex.init.EventHandler;
import com.lycanitesmobs.ObjectManager;
import com.lycanitesmobs.core.EffectBase;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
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
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

import virtuoel.pehkui.api.ScaleType;
import virtuoel.pehkui.api.ScaleTypes;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RING_OF_THE_FAELES extends Item implements ICurioItem {
	public RING_OF_THE_FAELES(Properties properties) {
		super(properties);
	}

	/**
	 * Keys all three modifiers; onUnequip rebuilds modifiers with this same UUID, name and amount
	 * so they match the applied ones.
	 */
	public static final UUID uuid = UUID.fromString("bb119f93-92d6-4c30-9449-4c3d5f75487b");

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip,
			ITooltipFlag flagIn) {
		// Picks one of two translation keys by the result of Screen.func_231173_s_(); the super
		// call then adds the base Item's entries.
		if (Screen.func_231173_s_()) {
			tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_the_faeles_shift"));
		} else {
			tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_the_faeles"));
		}
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}

	/**
	 * Six scale types held per item instance; equip and unequip both read each player's scale data
	 * through these same six fields.
	 */
	final ScaleType height = ScaleTypes.HEIGHT;
	final ScaleType width = ScaleTypes.WIDTH;
	final ScaleType hitboxHeight = ScaleTypes.HITBOX_HEIGHT;
	final ScaleType hitboxWidth = ScaleTypes.HITBOX_WIDTH;
	final ScaleType stepHeight = ScaleTypes.STEP_HEIGHT;
	final ScaleType jumpHeight = ScaleTypes.JUMP_HEIGHT;

	@Override
	@Deprecated
	public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
		// The cast requires the wearer to be a PlayerEntity; any other LivingEntity would throw
		// ClassCastException.
		PlayerEntity player = (PlayerEntity) slotContext.getWearer();
		// If PlayerEx holds no attribute data for the player, no modifier is applied, yet update,
		// sync and the scale changes below still run.
		ExAPI.playerAttributes(player).ifPresent(attributes -> {
			// MULTIPLY_TOTAL multiplies the final value by (1 + amount): attack speed 4 becomes 4
			// × 1.5 = 6, swim speed is ×1.5 and movement speed ×1.25.
			attributes.applyModifier(player, PlayerAttributes.ATTACK_SPEED,
					new AttributeModifier(uuid, "attack_speed_bonus", 0.5, AttributeModifier.Operation.MULTIPLY_TOTAL));
			attributes.applyModifier(player, PlayerAttributes.SWIM_SPEED,
					new AttributeModifier(uuid, "swim_bonus", 0.5, AttributeModifier.Operation.MULTIPLY_TOTAL));
			attributes.applyModifier(player, PlayerAttributes.MOVEMENT_SPEED,
					new AttributeModifier(uuid, "speed_bonus", 0.25, AttributeModifier.Operation.MULTIPLY_TOTAL));
		});

		EventHandler.update(player);
		EventHandler.sync(player);

		// A 0.75 target shrinks height, width and both hitbox sizes, so a 1.8-block-tall player
		// becomes 1.35; step height drops to 0.85 and jump height rises to 1.35.
		height.getScaleData(player).setTargetScale(0.75F);
		width.getScaleData(player).setTargetScale(0.75F);
		hitboxHeight.getScaleData(player).setTargetScale(0.75F);
		hitboxWidth.getScaleData(player).setTargetScale(0.75F);
		stepHeight.getScaleData(player).setTargetScale(0.85F);
		jumpHeight.getScaleData(player).setTargetScale(1.35F);

		onEquip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
	}

	@Override
	@Deprecated
	public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
		PlayerEntity player = (PlayerEntity) slotContext.getWearer();
		ExAPI.playerAttributes(player).ifPresent(attributes -> {
			// Each modifier here repeats the UUID, name, amount and operation used in onEquip.
			attributes.removeModifier(player, PlayerAttributes.ATTACK_SPEED,
					new AttributeModifier(uuid, "attack_speed_bonus", 0.5, AttributeModifier.Operation.MULTIPLY_TOTAL));
			attributes.removeModifier(player, PlayerAttributes.SWIM_SPEED,
					new AttributeModifier(uuid, "swim_bonus", 0.5, AttributeModifier.Operation.MULTIPLY_TOTAL));
			attributes.removeModifier(player, PlayerAttributes.MOVEMENT_SPEED,
					new AttributeModifier(uuid, "speed_bonus", 0.25, AttributeModifier.Operation.MULTIPLY_TOTAL));
		});

		EventHandler.update(player);
		EventHandler.sync(player);

		// Resets exactly the six scale types set in onEquip, so each change made there is undone
		// here.
		height.getScaleData(player).resetScale();
		width.getScaleData(player).resetScale();
		hitboxHeight.getScaleData(player).resetScale();
		hitboxWidth.getScaleData(player).resetScale();
		stepHeight.getScaleData(player).resetScale();
		jumpHeight.getScaleData(player).resetScale();

		// Forwards to the four-argument overload with the slot's identifier, index and wearer.
		onUnequip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
	}

	@SubscribeEvent
	@Deprecated
	public static void modifyDamageDealt(LivingHurtEvent event) {
		// Only hits whose func_76346_g() entity is a PlayerEntity are considered; the same call is
		// repeated below for the cast.
		if (event.getSource().func_76346_g() instanceof PlayerEntity) {
			PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
			LivingEntity target = event.getEntityLiving();
			boolean isEquipped = CuriosApi.getCuriosHelper()
					.findEquippedCurio(Items.RING_OF_THE_FAELES.get().getItem(), player).isPresent();
			// Computed before any checks: 5 damage becomes 5 × 1.2 = 6.0, narrowed from double to
			// float.
			float damage = (float) (event.getAmount() * 1.2);
			// The effect is looked up by name on every hurt event.
			EffectBase bleed = ObjectManager.getEffect("bleed");
			boolean targethasbleed = target.func_70644_a(bleed);

			// The amount changes only when the ring is worn and the target has bleed; otherwise
			// the computed value is discarded.
			if (isEquipped) {
				if (targethasbleed) {
					event.setAmount(damage);
				}
			}
		}
	}

	// Only one ring of this family may be worn at a time
	@Override
	@Deprecated
	public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
		// Each check is a separate Curios lookup, and the first ring found returns false; the list
		// includes this ring itself, so a second copy is refused.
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
