/*
 * Defines a Curios ring that adds three MULTIPLY_TOTAL attribute modifiers (-0.25, +0.25 and
 * +0.15) while worn and raises damage from arrows its wearer shoots. onEquip adds the modifiers
 * under this class's own uuid, and onUnequip rebuilds them so their UUIDs match and removes them.
 * A static LivingHurtEvent handler on the Forge bus scales arrow damage when the shooter wears the
 * ring. canEquip applies the same seven-ring exclusion as RING_OF_THE_DWARVES, so only one of
 * those rings is worn at a time.
 */
package lordavio.items;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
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
public class RING_OF_THE_ELVES extends Item implements ICurioItem{

	public RING_OF_THE_ELVES(Item.Properties properties)
	{
		super(properties);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
	{
		// This is the same two-key tooltip choice as the dwarves ring, using this ring's
		// translation keys.
		if(Screen.func_231173_s_())
		{
			tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_the_elves_shift"));
		}
		else
		{
			tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_the_elves"));
		}
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}

	//Attribute Modifier
	public static final UUID uuid = UUID.randomUUID();

	//apply attribute modifiers
	@Override @Deprecated
	public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack)
	{
		// This uuid is separate from RING_OF_THE_DWARVES.uuid, so the two rings' modifiers on
		// shared attributes do not collide. As an example of MULTIPLY_TOTAL, a total of 4 becomes
		// 3 under -0.25 and 4.6 under +0.15.
		PlayerEntity player = (PlayerEntity) slotContext.getWearer();
		// Decrease Attack Damage
		player.func_110148_a(Attributes.field_233823_f_).func_233767_b_(new AttributeModifier(uuid, "attack_reduction", -0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));
		// Movement Speed
		player.func_110148_a(Attributes.field_233821_d_).func_233767_b_(new AttributeModifier(uuid, "speed_bonus", 0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));
		// Attack Speed
		player.func_110148_a(Attributes.field_233825_h_).func_233767_b_(new AttributeModifier(uuid, "attack_speed_bonus", 0.15D, AttributeModifier.Operation.MULTIPLY_TOTAL));

		onEquip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
	}

	/**
	 * Removes exactly the three modifiers that onEquip added, matched by uuid. The names and
	 * values here must stay in step with onEquip.
	 */
	@Override @Deprecated
	public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack)
	{
		PlayerEntity player = (PlayerEntity) slotContext.getWearer();
		// Decrease Attack Damage
		player.func_110148_a(Attributes.field_233823_f_).func_111124_b(new AttributeModifier(uuid, "attack_reduction", -0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));
		// Movement Speed
		player.func_110148_a(Attributes.field_233821_d_).func_111124_b(new AttributeModifier(uuid, "speed_bonus", 0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));
		// Attack Speed
		player.func_110148_a(Attributes.field_233825_h_).func_111124_b(new AttributeModifier(uuid, "attack_speed_bonus", 0.15D, AttributeModifier.Operation.MULTIPLY_TOTAL));

		onUnequip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
	}

	//increase arrow damage if the player has the ring of the elves and if the damage source is arrow
	@SubscribeEvent
	@Deprecated
	public static void modifyDamageDealtByArrow(LivingHurtEvent event)
	{
		// The handler runs for every hurt entity. Only the attacker's equipment matters, found
		// through the source's func_76346_g, and the victim's rings are never checked.
		Entity attacker = event.getSource().func_76346_g();
		if(attacker != null && attacker instanceof PlayerEntity)
		{
			PlayerEntity player = (PlayerEntity)attacker;
			// The hit qualifies only if the source's func_76352_a flag is set and func_76364_f is
			// an AbstractArrowEntity; any other hit passes through unchanged.
			if(event.getSource().func_76352_a() && event.getSource().func_76364_f() instanceof AbstractArrowEntity)
			{
				boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.RING_OF_THE_ELVES.get().getItem(), player).isPresent();
				if(isEquipped)
				{
					// Both products are computed up front, and func_213453_ef() on the shooter
					// picks triple over double. For example, 6 damage becomes 18 when it returns
					// true and 12 otherwise.
					float damageX2 = (float) (event.getAmount()* 2.0);
					float damageX3 = (float) (event.getAmount()* 3.0);
					if(player.func_213453_ef())
						event.setAmount(damageX3);
					else
						event.setAmount(damageX2);
				}
			}
		}
	}

	@Override @Deprecated
	public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack)
	{
		// This uses the same exclusion as the dwarves ring: any of seven rings, this one included,
		// blocks equipping, checked in order with an early return before deferring to the Curios
		// default.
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
