/*
 * Defines a wearable ring, used through the Curios slot API, that changes its wearer while it is
 * worn. onEquip adds six attribute modifiers and sets seven Pehkui target scales. onUnequip
 * rebuilds the same modifiers so their UUIDs match and removes them, then resets those scales.
 * curioTick keeps a status effect topped up while the ring is worn. A static handler on the Forge
 * event bus raises experience gains when the ring is found equipped, and canEquip refuses the ring
 * while any of seven rings, this one included, is already worn.
 */
package lordavio.items;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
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
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Items;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

import virtuoel.pehkui.api.ScaleType;
import virtuoel.pehkui.api.ScaleTypes;

/**
 * The annotation registers the static onXPPickup handler with the Forge event bus, while the
 * instance methods are the ICurioItem hooks.
 */
@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RING_OF_THE_DWARVES extends Item implements ICurioItem{

	public RING_OF_THE_DWARVES(Item.Properties properties)
	{
		super(properties);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
	{
		// Adds one of two translated lines, using the _shift key when Screen.func_231173_s_()
		// returns true, and lets Item append its own lines after that.
		if(Screen.func_231173_s_())
		{
			tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_the_dwarves_shift"));
		}
		else
		{
			tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_the_dwarves"));
		}
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}

	//Attribute Modifier
	public static final UUID uuid = UUID.randomUUID();

	//appearance
	final ScaleType height = ScaleTypes.HEIGHT;
	/**
	 * Each field holds a shared Pehkui scale type. onEquip sets a target on the wearer's scale
	 * data for all seven, and onUnequip resets the same seven, so a new scale type must be added
	 * to both methods.
	 */
	final ScaleType width = ScaleTypes.WIDTH;
	final ScaleType hitboxHeight = ScaleTypes.HITBOX_HEIGHT;
	final ScaleType hitboxWidth = ScaleTypes.HITBOX_WIDTH;
	final ScaleType stepHeight = ScaleTypes.STEP_HEIGHT;
	//abilities
	final ScaleType jumpHeight = ScaleTypes.JUMP_HEIGHT;
	final ScaleType miningSpeed = ScaleTypes.MINING_SPEED;

	//Give Night Vision if player does not have it and apply Default Tick
	@Override @Deprecated
	public void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack)
	{
		// This assumes the wearer is a PlayerEntity, the same cast that onEquip and onUnequip
		// make.
		PlayerEntity player = (PlayerEntity) livingEntity;
		// The effect handling and the call to the default tick run only when the world's
		// func_201670_d() check is false.
		if(!player.field_70170_p.func_201670_d())
		{
			boolean playerhasnightvision = player.func_70644_a(Effects.field_76439_r);
			if (!playerhasnightvision)
			{
				// When the effect is absent, this adds a 300-tick instance at amplifier 0 with
				// both boolean flags false. Because playerhasnightvision is still false, the
				// refresh below cannot also fire in this tick.
				player.func_195064_c(new EffectInstance(Effects.field_76439_r, 300, 0, false, false));
			}
			// requireNonNull relies on the effect being present at this point, either from before
			// or from the add just above.
			int duration = Objects.requireNonNull(player.func_70660_b(Effects.field_76439_r)).func_76459_b();
			// The effect is refreshed only once its remaining time falls to 221 ticks or less. For
			// example, 221 ticks left is set back to 300, while 222 is left alone. So a worn ring
			// holds the effect between about 221 and 300 ticks instead of re-adding it every tick.
			if(playerhasnightvision && duration <= 221 )
				player.func_195064_c(new EffectInstance(Effects.field_76439_r, 300, 0, false, false));

			defaultInstance.curioTick(identifier, index, livingEntity);
		}
	}

	//apply attribute modifiers and scale only when equipped
	public static final UUID knockback_uuid = UUID.fromString("154f3929-4193-4ae5-a4da-4b528a89ca32");

	@Override @Deprecated
	public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack)
	{
		// Knockback resistance uses knockback_uuid with ADDITION, adding 0.10 before any
		// multiplication. The other five modifiers share uuid with MULTIPLY_TOTAL, which scales an
		// attribute's total by (1 + amount), so -0.25 turns 20 into 15 and +0.25 turns 4 into 5.
		// One UUID can be shared because each of those modifiers sits on a different attribute.
		PlayerEntity player = (PlayerEntity) slotContext.getWearer();
		// Knockback Resistance
		player.func_110148_a(Attributes.field_233820_c_).func_233767_b_(new AttributeModifier(knockback_uuid, "knockack_resist_bonus", 0.10D, AttributeModifier.Operation.ADDITION));
		// Attack Speed
		player.func_110148_a(Attributes.field_233825_h_).func_233767_b_(new AttributeModifier(uuid, "attack_speed_reduction", -0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));
		// Attack Damage
		player.func_110148_a(Attributes.field_233823_f_).func_233767_b_(new AttributeModifier(uuid, "attack_bonus", 0.1D, AttributeModifier.Operation.MULTIPLY_TOTAL));
		// Movement Speed
		player.func_110148_a(Attributes.field_233821_d_).func_233767_b_(new AttributeModifier(uuid, "speed_reduction", -0.05D, AttributeModifier.Operation.MULTIPLY_TOTAL));
		//Added Armor Toughness
		player.func_110148_a(Attributes.field_233827_j_).func_233767_b_(new AttributeModifier(uuid, "armor_toughness_bonus", 0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));
		//Decreased Health
		player.func_110148_a(Attributes.field_233818_a_).func_233767_b_(new AttributeModifier(uuid, "health_reduction", -0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));
		
		//set player size
		height.getScaleData(player).setTargetScale(0.75f);
		// Body and hitbox shrink to 0.75 and step height to 0.85, while jump height rises to 1.35
		// and mining speed to 1.4. These are target scales, and resetScale in onUnequip undoes
		// them.
		width.getScaleData(player).setTargetScale(0.75f);
		hitboxHeight.getScaleData(player).setTargetScale(0.75f);
		hitboxWidth.getScaleData(player).setTargetScale(0.75f);
		stepHeight.getScaleData(player).setTargetScale(0.85f);
		jumpHeight.getScaleData(player).setTargetScale(1.35f);
		miningSpeed.getScaleData(player).setTargetScale(1.4f);

		// After the ring's own changes, this forwards to the older Curios onEquip overload with
		// the slot's identifier and index.
		onEquip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
	}

	/**
	 * Mirrors onEquip. Each modifier is rebuilt with the same UUID, attribute and values so that
	 * removal matches the one added on equip; if a value or UUID changes in one method, it must
	 * change in the other.
	 */
	@Override @Deprecated
	public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack)
	{
		PlayerEntity player = (PlayerEntity) slotContext.getWearer();
		// Knockback Resistance
		player.func_110148_a(Attributes.field_233820_c_).func_111124_b(new AttributeModifier(knockback_uuid, "knockack_resist_bonus", 0.10D, AttributeModifier.Operation.ADDITION));
		// Attack Speed
		player.func_110148_a(Attributes.field_233825_h_).func_111124_b(new AttributeModifier(uuid, "attack_speed_reduction", -0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));
		// Attack Damage
		player.func_110148_a(Attributes.field_233823_f_).func_111124_b(new AttributeModifier(uuid, "attack_bonus", 0.1D, AttributeModifier.Operation.MULTIPLY_TOTAL));
		// Movement Speed
		player.func_110148_a(Attributes.field_233821_d_).func_111124_b(new AttributeModifier(uuid, "speed_reduction", -0.05D, AttributeModifier.Operation.MULTIPLY_TOTAL));
		//Added Armor Toughness
		player.func_110148_a(Attributes.field_233827_j_).func_111124_b(new AttributeModifier(uuid, "armor_toughness_bonus", 0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));
		//Decreased Health
		player.func_110148_a(Attributes.field_233818_a_).func_111124_b(new AttributeModifier(uuid, "health_reduction", -0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));

		//set player size back to normal
		height.getScaleData(player).resetScale();
		// Restores every scale type that onEquip set, including jump height and mining speed, not
		// just the body size.
		width.getScaleData(player).resetScale();
		hitboxHeight.getScaleData(player).resetScale();
		hitboxWidth.getScaleData(player).resetScale();
		stepHeight.getScaleData(player).resetScale();
		jumpHeight.getScaleData(player).resetScale();
		miningSpeed.getScaleData(player).resetScale();

		onUnequip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
	}

	//Increases experience pickup amount when XP Changes, if the player is wearing the ring of the dwarves.
	@SubscribeEvent
	@Deprecated
	public static void onXPPickup(PlayerXpEvent.XpChange event)
	{
		// Looks up the registered ring item and asks Curios whether the event's player has it
		// equipped in any slot.
		Item DwarvesRing = Items.RING_OF_THE_DWARVES.get().getItem();
		boolean hasDwarvesRing = CuriosApi.getCuriosHelper().findEquippedCurio(DwarvesRing, event.getPlayer()).isPresent();
		int amount = event.getAmount();

		// Adds 40 percent, and the int cast truncates the result. For example, 10 becomes 14, 7
		// becomes 9 (from 9.8), 2 stays 2 (from 2.8), and 1 stays 1 (from 1.4).
		if (hasDwarvesRing)
			event.setAmount((int) (amount + (amount * 0.4)));
	}

	@Override @Deprecated
	public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack)
	{
		// Each of seven ring items is checked in turn, returning false as soon as one is equipped.
		// The list includes this ring itself, so a second copy cannot be worn either. The Curios
		// default decides only when none of the seven is present.
		Item FairyRing = Items.RING_OF_THE_FAIRIES.get().getItem();
		boolean hasFairyRing = CuriosApi.getCuriosHelper().findEquippedCurio(FairyRing, livingEntity).isPresent();
		if(hasFairyRing)
			return false;

		Item DragonRing = Items.RING_OF_THE_DRAGONS.get().getItem();
		boolean hasDragonRing = CuriosApi.getCuriosHelper().findEquippedCurio(DragonRing, livingEntity).isPresent();
		if(hasDragonRing)
			return false;

		Item FaelesRing = Items.RING_OF_THE_FAELES.get().getItem();
		boolean hasFaelesRing = CuriosApi.getCuriosHelper().findEquippedCurio(FaelesRing, livingEntity).isPresent();
		if(hasFaelesRing)
			return false;

		Item TitianRing = Items.RING_OF_THE_TITANS.get().getItem();
		boolean hasTitianRing = CuriosApi.getCuriosHelper().findEquippedCurio(TitianRing, livingEntity).isPresent();
		if(hasTitianRing)
			return false;

		Item DwarvesRing = Items.RING_OF_THE_DWARVES.get().getItem();
		boolean hasDwarvesRing = CuriosApi.getCuriosHelper().findEquippedCurio(DwarvesRing, livingEntity).isPresent();
		if(hasDwarvesRing)
			return false;

		Item GoblinRing = Items.RING_OF_THE_GOBLINS.get().getItem();
		boolean hasGoblinRing = CuriosApi.getCuriosHelper().findEquippedCurio(GoblinRing, livingEntity).isPresent();
		if(hasGoblinRing)
			return false;

		Item ElfRing = Items.RING_OF_THE_ELVES.get().getItem();
		boolean hasElfRing = CuriosApi.getCuriosHelper().findEquippedCurio(ElfRing, livingEntity).isPresent();
		if(hasElfRing)
			return false;


		return defaultInstance.canEquip(identifier,livingEntity);
	}
}
