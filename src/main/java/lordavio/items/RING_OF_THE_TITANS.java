/*
 * Implements a Curios ring that, while worn, enlarges the wearer, raises several attributes,
 * cancels one kind of damage and applies a weight effect in water. onEquip adds attribute
 * modifiers and sets thirteen Pehkui target scales; onUnequip removes modifiers rebuilt with the
 * same values and resets those same scales, so the two must change together. Two static event
 * handlers, registered on the Forge bus by the class annotation, look up whether the ring is
 * equipped each time they fire. canEquip refuses the ring while any ring of the set, this one
 * included, is already worn.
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
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Items;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

import virtuoel.pehkui.api.ScaleType;
import virtuoel.pehkui.api.ScaleTypes;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RING_OF_THE_TITANS extends Item implements ICurioItem
{
    //Instantiate Item:
	public RING_OF_THE_TITANS(Item.Properties properties)
    {
		super(properties);
	}

	//Tooltip:
	@Override
	@OnlyIn(Dist.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
	{
		// Picks one of two translation keys by the result of Screen.func_231173_s_(); both keys
		// need language entries.
		if (Screen.func_231173_s_())
		{
			tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_the_titans_shift"));}
		else{tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_the_titans"));}
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}


	//Effects:
	public static final UUID uuid = UUID.randomUUID();
	/**
	 * Separate id for the ADDITION modifier; it too must match between onEquip and onUnequip.
	 */
	public static final UUID knockback_uuid = UUID.randomUUID();
	/**
	 * Pehkui scale handles; onEquip sets and onUnequip resets exactly these thirteen.
	 */
	final ScaleType height = ScaleTypes.HEIGHT;
	final ScaleType width = ScaleTypes.WIDTH;
	final ScaleType modelHeight = ScaleTypes.MODEL_HEIGHT;
	final ScaleType modelWidth = ScaleTypes.MODEL_WIDTH;
	final ScaleType hitboxHeight = ScaleTypes.HITBOX_HEIGHT;
	final ScaleType hitboxWidth = ScaleTypes.HITBOX_WIDTH;
	final ScaleType blockReach = ScaleTypes.BLOCK_REACH;
	final ScaleType entityReach = ScaleTypes.ENTITY_REACH;
	final ScaleType stepHeight = ScaleTypes.STEP_HEIGHT;
	final ScaleType jumpHeight = ScaleTypes.JUMP_HEIGHT;
	final ScaleType viewBobbing = ScaleTypes.VIEW_BOBBING;
	final ScaleType eye_height = ScaleTypes.EYE_HEIGHT;
	final ScaleType thirdPerson = ScaleTypes.THIRD_PERSON;
	@Deprecated
	@Override
	public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack)
	{
		// Assumes the wearer is a player; any other LivingEntity makes the cast throw
		// ClassCastException.
		PlayerEntity player = (PlayerEntity) slotContext.getWearer();

		//Attributes:
		player.func_110148_a(Attributes.field_233820_c_).func_233767_b_(new AttributeModifier(knockback_uuid, "knockack_resist_bonus", 0.75, AttributeModifier.Operation.ADDITION));
		// MULTIPLY_TOTAL scales the final value by 1 + amount: -0.50 halves it, so 4.0 becomes
		// 2.0.
		player.func_110148_a(Attributes.field_233825_h_).func_233767_b_(new AttributeModifier(uuid, "attack_speed_reduction", -0.50, AttributeModifier.Operation.MULTIPLY_TOTAL));
		// 1.25 gives ×2.25, for example 0.1 becomes 0.225.
		player.func_110148_a(Attributes.field_233821_d_).func_233767_b_(new AttributeModifier(uuid, "speed_bonus", 1.25, AttributeModifier.Operation.MULTIPLY_TOTAL));
		player.func_110148_a(Attributes.field_233823_f_).func_233767_b_(new AttributeModifier(uuid, "melee_bonus", 1.0, AttributeModifier.Operation.MULTIPLY_TOTAL));
		// 1.0 doubles the final value, for example 20 becomes 40; the "melee_bonus" modifier above
		// doubles its attribute the same way.
		player.func_110148_a(Attributes.field_233818_a_).func_233767_b_(new AttributeModifier(uuid, "health_bonus", 1.0, AttributeModifier.Operation.MULTIPLY_TOTAL));

		//ScaleTypes:
		thirdPerson.getScaleData(player).setTargetScale(2.0F);
		eye_height.getScaleData(player).setTargetScale(2.0f);
		height.getScaleData(player).setTargetScale(1.75f);
		width.getScaleData(player).setTargetScale(1.75f);
		modelHeight.getScaleData(player).setTargetScale(2.0f);
		modelWidth.getScaleData(player).setTargetScale(2.0F);
		hitboxHeight.getScaleData(player).setTargetScale(2.0f);
		hitboxWidth.getScaleData(player).setTargetScale(2.0f);
		blockReach.getScaleData(player).setTargetScale(2.0f);
		entityReach.getScaleData(player).setTargetScale(3.0f);
		stepHeight.getScaleData(player).setTargetScale(3.5f);
		jumpHeight.getScaleData(player).setTargetScale(1.75f);
		viewBobbing.getScaleData(player).setTargetScale(3.0f);

		// Passes slot identifier, index and wearer on to the four-argument onEquip overload.
		onEquip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
	}

	@Deprecated
	@Override
	public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack)
	{
		PlayerEntity player = (PlayerEntity) slotContext.getWearer();

		//Attributes:
		player.func_110148_a(Attributes.field_233820_c_).func_111124_b(new AttributeModifier(knockback_uuid, "knockack_resist_bonus", 0.75, AttributeModifier.Operation.ADDITION));
		player.func_110148_a(Attributes.field_233825_h_).func_111124_b(new AttributeModifier(uuid, "attack_speed_reduction", -0.50, AttributeModifier.Operation.MULTIPLY_TOTAL));
		player.func_110148_a(Attributes.field_233821_d_).func_111124_b(new AttributeModifier(uuid, "speed_bonus", 1.25, AttributeModifier.Operation.MULTIPLY_TOTAL));
		player.func_110148_a(Attributes.field_233823_f_).func_111124_b(new AttributeModifier(uuid, "melee_bonus", 1.0, AttributeModifier.Operation.MULTIPLY_TOTAL));
		player.func_110148_a(Attributes.field_233818_a_).func_111124_b(new AttributeModifier(uuid, "health_bonus", 1.0, AttributeModifier.Operation.MULTIPLY_TOTAL));

		//ScaleTypes:
		thirdPerson.getScaleData(player).resetScale();
		eye_height.getScaleData(player).resetScale();
		height.getScaleData(player).resetScale();
		width.getScaleData(player).resetScale();
		modelHeight.getScaleData(player).resetScale();
		modelWidth.getScaleData(player).resetScale();
		hitboxHeight.getScaleData(player).resetScale();
		hitboxWidth.getScaleData(player).resetScale();
		blockReach.getScaleData(player).resetScale();
		entityReach.getScaleData(player).resetScale();
		stepHeight.getScaleData(player).resetScale();
		jumpHeight.getScaleData(player).resetScale();
		viewBobbing.getScaleData(player).resetScale();

		// Forwards to the four-argument onUnequip overload, mirroring onEquip.
		onUnequip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
	}

	@SubscribeEvent
	@Deprecated
	public static void noFallDamage(LivingAttackEvent event)
	{
		if(event.getEntityLiving() instanceof PlayerEntity)
		{
			PlayerEntity player = (PlayerEntity)event.getEntityLiving();
			boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.RING_OF_THE_TITANS.get().getItem(), player).isPresent();
			// Compares by reference with DamageSource.field_76379_h, so only that shared instance
			// matches, and a source built separately would pass.
			if(isEquipped && event.getSource() == DamageSource.field_76379_h)
			{
				// Cancelling LivingAttackEvent stops the attack before any damage is worked out.
				event.setCanceled(true);
			}
		}
	}

	@SubscribeEvent
	@Deprecated
	public static void inWater(TickEvent.PlayerTickEvent event)
	{
		// Runs for every player tick event it receives, with no check of phase or side.
		PlayerEntity player = event.player;
		boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.RING_OF_THE_TITANS.get().getItem(), player).isPresent();
        // Looked up on every event, even when the ring is not worn.
        EffectBase weight = ObjectManager.getEffect("weight");

		if(isEquipped)
		{
            if (player.func_70090_H())
            {
                // A 20-tick effect at amplifier 2 is reapplied on each event while
                // player.func_70090_H() is true, so it stays on as long as that holds and ends
                // within 20 ticks after.
                player.func_195064_c(new EffectInstance(weight, 20, 2));
            }
		}
	}

	@Deprecated
	@Override
	public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack)
	{
		//Checks for FAIRY Ring:
		Item FairyRing = Items.RING_OF_THE_FAIRIES.get().getItem();
		// The first ring of the set found equipped returns false; only when none of the seven is
		// worn does defaultInstance decide.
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
		// Includes this ring's own item, so a second titan ring is refused while one is worn.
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
