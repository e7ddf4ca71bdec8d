/*
 * Implements a Curios ring that, while worn, shrinks the wearer, shifts several attributes, keeps
 * two potion effects running, halves some incoming damage, and cannot be worn alongside any ring
 * of the set. onEquip adds attribute modifiers under one shared UUID and sets Pehkui target
 * scales. onUnequip removes modifiers built from the same UUID, names and amounts and resets the
 * same eight scales, so the two methods must be edited together. curioTick runs while the ring is
 * worn, and the static hurt handler checks on every event whether the ring is equipped.
 */
package lordavio.items;

import com.lycanitesmobs.ObjectManager;
import com.lycanitesmobs.core.EffectBase;

import java.util.List;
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
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeMod;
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
public class RING_OF_THE_GOBLINS extends Item implements ICurioItem
{
	// Constructor:
	public RING_OF_THE_GOBLINS(Properties properties)
    {
		super(properties);
	}

	// Tooltip:
	@Override
	@OnlyIn(Dist.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
	{
		// Picks one of two translation keys by the result of Screen.func_231173_s_(). The keys
		// differ only by the _shift suffix, and both need entries in the language files or the raw
		// key is displayed.
		if (Screen.func_231173_s_())
		{
			tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_the_goblins_shift"));}
		else{tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_the_goblins"));}
		// The ring's own line is added before calling the parent, so anything the parent appends
		// comes below it.
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}

	// This ring's ability:
	@Deprecated
	@Override
	public void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack)
	{
		// Assumes the wearer is a player; if this ring ticks on any other LivingEntity the cast
		// throws ClassCastException.
		PlayerEntity player = (PlayerEntity) livingEntity;
		// Effects are granted only when player.field_70170_p.func_201670_d() is false, and
		// defaultInstance.curioTick is skipped in the other case as well.
		if (!player.field_70170_p.func_201670_d())
		{
			// The effect is looked up by name through ObjectManager on every tick.
			EffectBase rejuvenation = ObjectManager.getEffect("rejuvenation");
			boolean playerhasrejuvenation = player.func_70644_a(rejuvenation);
			// An effect is added only when absent, so a running 200-tick instance is not restarted
			// each tick; it comes back on the first tick after it expires.
			if (!playerhasrejuvenation)
			{
				// 200 ticks at amplifier 2, which is level III, with the ambient and particle
				// flags both false.
				player.func_195064_c(new EffectInstance(rejuvenation , 200, 2, false, false));
			}
			boolean playerhasregeneration = player.func_70644_a(Effects.field_76428_l);
			if (!playerhasregeneration)
			{
				player.func_195064_c(new EffectInstance(Effects.field_76428_l , 200, 2, false, false));
			}
			defaultInstance.curioTick(identifier, index, livingEntity);
		}
	}

	//Effects:
	public static final UUID uuid = UUID.randomUUID();
	/**
	 * Handles to Pehkui's scale types; onEquip sets and onUnequip resets this same set of eight.
	 */
	final ScaleType height = ScaleTypes.HEIGHT;
	final ScaleType width = ScaleTypes.WIDTH;
	final ScaleType hitboxHeight = ScaleTypes.HITBOX_HEIGHT;
	final ScaleType hitboxWidth = ScaleTypes.HITBOX_WIDTH;
	final ScaleType blockReach = ScaleTypes.BLOCK_REACH;
	final ScaleType entityReach = ScaleTypes.ENTITY_REACH;
	final ScaleType stepHeight = ScaleTypes.STEP_HEIGHT;
	final ScaleType jumpHeight = ScaleTypes.JUMP_HEIGHT;
	@Deprecated
	@Override
	public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack)
	{

		// Same player-only cast as in curioTick.
		PlayerEntity player = (PlayerEntity) slotContext.getWearer();

		//Attributes:
		player.func_110148_a(ForgeMod.SWIM_SPEED.get()).func_233767_b_(new AttributeModifier(uuid, "swim_speed_bonus", 0.1, AttributeModifier.Operation.MULTIPLY_TOTAL));
		// MULTIPLY_TOTAL scales the final value by 1 + amount, so -0.25 turns 4.0 into 3.0, while
		// the 0.1 and 0.2 bonuses give ×1.1 and ×1.2.
		player.func_110148_a(Attributes.field_233823_f_).func_233767_b_(new AttributeModifier(uuid, "attack_reduction", -0.25, AttributeModifier.Operation.MULTIPLY_TOTAL));
		player.func_110148_a(Attributes.field_233821_d_).func_233767_b_(new AttributeModifier(uuid, "speed_bonus", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
		// ADDITION adds the amount directly to the value, here +1.
		player.func_110148_a(Attributes.field_233828_k_).func_233767_b_(new AttributeModifier(uuid, "luck_bonus", 1, AttributeModifier.Operation.ADDITION));
		// -0.5 halves the final value, for example 20 becomes 10.
		player.func_110148_a(Attributes.field_233818_a_).func_233767_b_(new AttributeModifier(uuid, "health_reduction", -0.5, AttributeModifier.Operation.MULTIPLY_TOTAL));

		//ScaleTypes:
		height.getScaleData(player).setTargetScale(0.6f);
		// Body and hitbox scales go to 0.6, both reach scales to 0.8, step height to 0.75 and jump
		// height to 1.2; these are targets that Pehkui moves the current scale toward.
		width.getScaleData(player).setTargetScale(0.6f);
		hitboxHeight.getScaleData(player).setTargetScale(0.6f);
		hitboxWidth.getScaleData(player).setTargetScale(0.6f);
		blockReach.getScaleData(player).setTargetScale(0.8f);
		entityReach.getScaleData(player).setTargetScale(0.8f);
		stepHeight.getScaleData(player).setTargetScale(0.75f);
		jumpHeight.getScaleData(player).setTargetScale(1.2f);

		// After the ring's own changes, hands slot identifier, index and wearer to the
		// four-argument onEquip overload.
		onEquip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
	}

	@Deprecated
	@Override
	public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack)
	{
		PlayerEntity player = (PlayerEntity) slotContext.getWearer();

		//Attributes:
		player.func_110148_a(ForgeMod.SWIM_SPEED.get()).func_111124_b(new AttributeModifier(uuid, "swim_speed_bonus", 0.1, AttributeModifier.Operation.MULTIPLY_TOTAL));
		// Each modifier here repeats the UUID, name, amount and operation used in onEquip; a
		// change on one side must be copied to the other.
		player.func_110148_a(Attributes.field_233823_f_).func_111124_b(new AttributeModifier(uuid, "attack_reduction", -0.25, AttributeModifier.Operation.MULTIPLY_TOTAL));
		player.func_110148_a(Attributes.field_233821_d_).func_111124_b(new AttributeModifier(uuid, "speed_bonus", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
		player.func_110148_a(Attributes.field_233828_k_).func_111124_b(new AttributeModifier(uuid, "luck_bonus", 1, AttributeModifier.Operation.ADDITION));
		player.func_110148_a(Attributes.field_233818_a_).func_111124_b(new AttributeModifier(uuid, "health_reduction", -0.5, AttributeModifier.Operation.MULTIPLY_TOTAL));

		//ScaleTypes:
		height.getScaleData(player).resetScale();
		// Resets every scale set in onEquip; a scale added there without a reset here would remain
		// after the ring is taken off.
		width.getScaleData(player).resetScale();
		hitboxHeight.getScaleData(player).resetScale();
		hitboxWidth.getScaleData(player).resetScale();
		blockReach.getScaleData(player).resetScale();
		entityReach.getScaleData(player).resetScale();
		stepHeight.getScaleData(player).resetScale();
		jumpHeight.getScaleData(player).resetScale();

		// Forwards to the four-argument onUnequip overload, mirroring onEquip.
		onUnequip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
	}

	@SubscribeEvent
	@Deprecated
	public static void reduceDamageTaken(LivingHurtEvent event)
	{
		// Only player victims are checked; the event passes unchanged for other entities.
		if(event.getEntityLiving() instanceof PlayerEntity)
			{
				DamageSource source = event.getSource();
				PlayerEntity player = ((PlayerEntity)event.getEntityLiving());
				boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.RING_OF_THE_GOBLINS.get(), player).isPresent();
				// Halves the amount when the ring is worn and source.func_76347_k() or
				// source.func_94541_c() is true, so 8 damage becomes 4 before it is applied.
				if(isEquipped && (source.func_76347_k() || source.func_94541_c()))
					event.setAmount(event.getAmount() * 0.5f);
			}
	}

	@Deprecated
	@Override
	public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack)
	{
		//Checks for FAIRY Ring:
		Item FairyRing = Items.RING_OF_THE_FAIRIES.get().getItem();
		// Each check refuses the equip if the entity already wears that ring. The first match
		// returns false, and only when none of the seven is found does defaultInstance decide.
		boolean hasFairyRing = CuriosApi.getCuriosHelper().findEquippedCurio(FairyRing, livingEntity).isPresent();
		if (hasFairyRing)
			return false;
			//Checks for DRAGON Ring:
		Item DragonRing = Items.RING_OF_THE_DRAGONS.get().getItem();
		boolean hasDragonRing = CuriosApi.getCuriosHelper().findEquippedCurio(DragonRing, livingEntity).isPresent();
		if (hasDragonRing)
			return false;
		//Checks for FAELES Ring:
		Item FaelesRing = Items.RING_OF_THE_FAELES.get().getItem();
		boolean hasFaelesRing = CuriosApi.getCuriosHelper().findEquippedCurio(FaelesRing, livingEntity).isPresent();
		if (hasFaelesRing)
			return false;
		//Checks for TITAN Ring:
		Item TitianRing = Items.RING_OF_THE_TITANS.get().getItem();
		boolean hasTitianRing = CuriosApi.getCuriosHelper().findEquippedCurio(TitianRing, livingEntity).isPresent();
		if (hasTitianRing)
			return false;
		//Checks for DWARF Ring:
		Item DwarvesRing = Items.RING_OF_THE_DWARVES.get().getItem();
		boolean hasDwarvesRing = CuriosApi.getCuriosHelper().findEquippedCurio(DwarvesRing, livingEntity).isPresent();
		if (hasDwarvesRing)
			return false;
		//Checks for GOBLIN Ring:
		Item GoblinRing = Items.RING_OF_THE_GOBLINS.get().getItem();
		boolean hasGoblinRing = CuriosApi.getCuriosHelper().findEquippedCurio(GoblinRing, livingEntity).isPresent();
		// This ring's own item is on the list too, so a second goblin ring is refused while one is
		// worn.
		if (hasGoblinRing)
			return false;
		//Checks for ELF Ring:
		Item ElfRing = Items.RING_OF_THE_ELVES.get().getItem();
		boolean hasElfRing = CuriosApi.getCuriosHelper().findEquippedCurio(ElfRing, livingEntity).isPresent();
		if (hasElfRing)
			return false;

		return defaultInstance.canEquip(identifier, livingEntity);
	}
}
