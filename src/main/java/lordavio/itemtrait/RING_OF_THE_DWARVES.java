/*
 * Curio ring item that, while worn by a player, shrinks body and hitbox, lowers attack speed,
 * movement speed and max health, and raises knockback resistance, melee damage, armor toughness,
 * jump and mining speed. It also keeps an effect topped up each tick and increases experience
 * gains by 40%. onEquip and onUnequip apply and remove the same attribute modifiers and Pehkui
 * scales in step. curioTick re-adds the effect only where field_70170_p.func_201670_d() is false,
 * and the static onXPPickup handler on the Forge bus checks that the ring is worn before scaling
 * the amount. canEquip refuses while any of seven listed rings is equipped.
 */
package lordavio.itemtrait;

import com.github.clevernucleus.playerex.api.ExAPI;
import com.github.clevernucleus.playerex.api.attribute.PlayerAttributes;
import com.github.clevernucleus.playerex.init.EventHandler;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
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

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RING_OF_THE_DWARVES extends Item implements ICurioItem {
    /**
     * Keys the five MULTIPLY_TOTAL modifiers, each on a different attribute; the knockback bonus
     * uses knockback_uuid instead.
     */
    public static final UUID uuid = UUID.fromString("bb119f93-92d6-4c30-9449-4c3d5f75487b");
    final ScaleType height = ScaleTypes.HEIGHT;
    final ScaleType width = ScaleTypes.WIDTH;
    final ScaleType hitboxHeight = ScaleTypes.HITBOX_HEIGHT;
    final ScaleType hitboxWidth = ScaleTypes.HITBOX_WIDTH;
    final ScaleType stepHeight = ScaleTypes.STEP_HEIGHT;
    final ScaleType jumpHeight = ScaleTypes.JUMP_HEIGHT;
    /**
     * Each scale type given a target in onEquip is reset in onUnequip.
     */
    final ScaleType miningSpeed = ScaleTypes.MINING_SPEED;
    public static final UUID knockback_uuid = UUID.fromString("154f3929-4193-4ae5-a4da-4b528a89ca32");

    public RING_OF_THE_DWARVES(final Properties properties) {
        super(properties);
    }

    /**
     * Client only: adds one of two translation keys, chosen by Screen.func_231173_s_(), before the
     * superclass tooltip lines.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack itemStack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        if (Screen.func_231173_s_())
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_the_dwarves_shift"));
        else
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_the_dwarves"));
        super.func_77624_a(itemStack, worldIn, tooltip, flagIn);
    }

	/**
	 * Casts livingEntity to PlayerEntity, so the wearer must be a player. All work, including
	 * defaultInstance.curioTick, runs only when field_70170_p.func_201670_d() is false.
	 */
	@Deprecated
    public void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
        final PlayerEntity player = (PlayerEntity) livingEntity;
        if (!player.field_70170_p.func_201670_d()) {
            boolean playerhasnightvision = player.func_70644_a(Effects.field_76439_r);
            // When the effect is absent, adds a 300-tick, amplifier 0 instance with ambient and
            // visible both false.
            if(!playerhasnightvision) {
                player.func_195064_c(new EffectInstance(Effects.field_76439_r,300,0,false,false));
            }
            // requireNonNull relies on the effect being present by now, which the branch above
            // arranges when it was missing.
            int duration =  Objects.requireNonNull(player.func_70660_b(Effects.field_76439_r)).func_76459_b();
            // Refreshes to 300 only when the effect existed before this tick and has 221 or fewer
            // ticks left. Starting from 300, it reaches 221 after 79 ticks and is reset, so it
            // stays between 221 and 300. A longer effect, say 9600 ticks, is left to run down to
            // 221 first.
            if(playerhasnightvision && (duration <= 221)) {
                player.func_195064_c(new EffectInstance(Effects.field_76439_r,300,0,false,false));
            }
            defaultInstance.curioTick(identifier, index, livingEntity);
        }
    }

	/**
	 * Same PlayerEntity cast as curioTick. ADDITION adds a flat 0.10 to knockback resistance. The
	 * MULTIPLY_TOTAL modifiers scale the final value by 1 + amount: attack speed by 0.75, melee
	 * damage by 1.10, movement by 0.95 and armor toughness by 1.25, while max health 20 becomes
	 * 15.
	 */
	@Deprecated
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack)
    {
		PlayerEntity player = (PlayerEntity) slotContext.getWearer();
		ExAPI.playerAttributes(player).ifPresent((attributes) -> {
			attributes.applyModifier(player, PlayerAttributes.KNOCKBACK_RESISTANCE, new AttributeModifier(knockback_uuid, "knockack_resist_bonus", 0.10d, AttributeModifier.Operation.ADDITION));
			attributes.applyModifier(player, PlayerAttributes.ATTACK_SPEED, new AttributeModifier(uuid, "attack_speed_reduction", -0.25d, AttributeModifier.Operation.MULTIPLY_TOTAL));
			attributes.applyModifier(player, PlayerAttributes.MELEE_DAMAGE, new AttributeModifier(uuid, "attack_bonus", 0.10d, AttributeModifier.Operation.MULTIPLY_TOTAL));
			attributes.applyModifier(player, PlayerAttributes.MOVEMENT_SPEED, new AttributeModifier(uuid, "speed_reduction", -0.05d, AttributeModifier.Operation.MULTIPLY_TOTAL));
			attributes.applyModifier(player, PlayerAttributes.ARMOR_TOUGHNESS, new AttributeModifier(uuid, "armor_toughness_bonus", 0.25d, AttributeModifier.Operation.MULTIPLY_TOTAL));
			attributes.applyModifier(player, PlayerAttributes.MAX_HEALTH, new AttributeModifier(uuid, "health_reduction", -0.25d, AttributeModifier.Operation.MULTIPLY_TOTAL));
	   });
	   	// Runs after the modifiers are applied, in the same order as in onUnequip.
	   	EventHandler.update(player);
	   	EventHandler.sync(player);
        // Body and hitbox are multiplied by 0.75, step height by 0.85, jump by 1.35 and mining
        // speed by 1.4.
        height.getScaleData(player).setTargetScale(0.75F);
        width.getScaleData(player).setTargetScale(0.75F);
        hitboxHeight.getScaleData(player).setTargetScale(0.75F);
        hitboxWidth.getScaleData(player).setTargetScale(0.75F);
        stepHeight.getScaleData(player).setTargetScale(0.85F);
        jumpHeight.getScaleData(player).setTargetScale(1.35F);
        miningSpeed.getScaleData(player).setTargetScale(1.4F);
        // Passes the slot identifier, index and wearer on to the four-argument onEquip overload
        // from ICurioItem.
        onEquip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
	}

	/**
	 * Mirror of onEquip: every modifier is rebuilt with identical UUID, name, amount and
	 * operation, and every scale set there is reset. A bonus added to onEquip needs a matching
	 * removal here.
	 */
	@Deprecated
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack)
    {
		PlayerEntity player = (PlayerEntity) slotContext.getWearer();
		ExAPI.playerAttributes(player).ifPresent((attributes) -> {
			attributes.removeModifier(player, PlayerAttributes.KNOCKBACK_RESISTANCE, new AttributeModifier(knockback_uuid, "knockack_resist_bonus", 0.10d, AttributeModifier.Operation.ADDITION));
			attributes.removeModifier(player, PlayerAttributes.ATTACK_SPEED, new AttributeModifier(uuid, "attack_speed_reduction", -0.25d, AttributeModifier.Operation.MULTIPLY_TOTAL));
			attributes.removeModifier(player, PlayerAttributes.MELEE_DAMAGE, new AttributeModifier(uuid, "attack_bonus", 0.10d, AttributeModifier.Operation.MULTIPLY_TOTAL));
			attributes.removeModifier(player, PlayerAttributes.MOVEMENT_SPEED, new AttributeModifier(uuid, "speed_reduction", -0.05d, AttributeModifier.Operation.MULTIPLY_TOTAL));
			attributes.removeModifier(player, PlayerAttributes.ARMOR_TOUGHNESS, new AttributeModifier(uuid, "armor_toughness_bonus", 0.25d, AttributeModifier.Operation.MULTIPLY_TOTAL));
			attributes.removeModifier(player, PlayerAttributes.MAX_HEALTH, new AttributeModifier(uuid, "health_reduction", -0.25d, AttributeModifier.Operation.MULTIPLY_TOTAL));
	   });
	   	EventHandler.update(player);
	   	EventHandler.sync(player);
        height.getScaleData(player).resetScale();
        width.getScaleData(player).resetScale();
        hitboxHeight.getScaleData(player).resetScale();
        hitboxWidth.getScaleData(player).resetScale();
        stepHeight.getScaleData(player).resetScale();
        jumpHeight.getScaleData(player).resetScale();
        miningSpeed.getScaleData(player).resetScale();
        onUnequip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
	}

    /**
     * Static so that the class-level EventBusSubscriber registers it on the Forge bus. It sees
     * every player XP change and acts only when this ring is found equipped. The sum is computed
     * as a double and cast back, truncating toward zero: 5 gives 7, 3 gives 4.2, truncated to 4,
     * and 1 gives 1.4, truncated to 1, so a single point gains nothing.
     */
    @SubscribeEvent
    @Deprecated
    public static void onXPPickup(final PlayerXpEvent.XpChange event) {

        final Item DwarvesRing = Items.RING_OF_THE_DWARVES.get().getItem();
        boolean hasDwarvesRing = CuriosApi.getCuriosHelper().findEquippedCurio(DwarvesRing, event.getPlayer()).isPresent();

        final int amount = event.getAmount();

        if(hasDwarvesRing) {
            event.setAmount((int) ((amount + amount * 0.4)));
        }
    }

    /**
     * Returns false at the first of seven ring items from Items found equipped on the entity. The
     * list includes this ring itself, so a second dwarven ring is refused and at most one of the
     * seven can be worn. Otherwise defaultInstance.canEquip decides.
     */
    @Deprecated
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) 
    {

        Item FairyRing = Items.RING_OF_THE_FAIRIES.get().getItem();
		boolean hasFairyRing = CuriosApi.getCuriosHelper().findEquippedCurio(FairyRing, livingEntity).isPresent();
        if(hasFairyRing) {
            return false;
        }

        Item DragonRing = Items.RING_OF_THE_DRAGONS.get().getItem();
		boolean hasDragonRing = CuriosApi.getCuriosHelper().findEquippedCurio(DragonRing, livingEntity).isPresent();
        if(hasDragonRing) {
            return false;
        }

        Item FaelesRing = Items.RING_OF_THE_FAELES.get().getItem();
		boolean hasFaelesRing = CuriosApi.getCuriosHelper().findEquippedCurio(FaelesRing, livingEntity).isPresent();
        if(hasFaelesRing) {
            return false;
        }

        Item TitianRing = Items.RING_OF_THE_TITANS.get().getItem();
		boolean hasTitianRing = CuriosApi.getCuriosHelper().findEquippedCurio(TitianRing, livingEntity).isPresent();
        if(hasTitianRing) {
            return false;
        }

        Item DwarvesRing = Items.RING_OF_THE_DWARVES.get().getItem();
		boolean hasDwarvesRing = CuriosApi.getCuriosHelper().findEquippedCurio(DwarvesRing, livingEntity).isPresent();
        if(hasDwarvesRing) {
            return false;
        }

        Item GoblinRing = Items.RING_OF_THE_GOBLINS.get().getItem();
		boolean hasGoblinRing = CuriosApi.getCuriosHelper().findEquippedCurio(GoblinRing, livingEntity).isPresent();
        if(hasGoblinRing) {
            return false;
        }

        Item ElfRing = Items.RING_OF_THE_ELVES.get().getItem();
		boolean hasElfRing = CuriosApi.getCuriosHelper().findEquippedCurio(ElfRing, livingEntity).isPresent();
        if(hasElfRing) {
            return false;
        }
        else {
            return defaultInstance.canEquip(identifier, livingEntity);
        }
    }
}
