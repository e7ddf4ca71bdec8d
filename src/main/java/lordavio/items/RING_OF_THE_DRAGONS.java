/*
 * Turns a player wearing this ring into a larger, stronger form with wings. onEquip adds four
 * multiplicative attribute modifiers under one shared uuid, grants the wing apparatus given to the
 * constructor along with a wings effect that never runs out, and sets Pehkui target scales.
 * onUnequip removes the same modifiers, drops the wings effect and resets each scale. canEquip
 * allows the ring only when none of seven race rings, this one included, is already worn. The two
 * wing helpers are static and take the player and the apparatus as arguments.
 */
package lordavio.items;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import me.paulf.wings.server.apparatus.FlightApparatus;
import me.paulf.wings.server.effect.WingsEffects;
import me.paulf.wings.server.flight.Flight;
import me.paulf.wings.server.flight.Flights;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Items;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

import virtuoel.pehkui.api.ScaleType;
import virtuoel.pehkui.api.ScaleTypes;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RING_OF_THE_DRAGONS extends Item implements ICurioItem {
    /**
     * The wing apparatus given to the constructor; it is granted on equip and compared against on
     * unequip.
     */
    private final FlightApparatus wings;
    /**
     * Generated once when the class loads, so it differs from run to run. The one uuid is shared
     * by modifiers on four different attributes, and each attribute keeps its own modifiers.
     */
    public static final UUID uuid = UUID.randomUUID();
    /**
     * Each scale type below is given a target on equip and reset on unequip.
     */
    final ScaleType height = ScaleTypes.HEIGHT;
    final ScaleType width = ScaleTypes.WIDTH;
    final ScaleType hitboxHeight = ScaleTypes.HITBOX_HEIGHT;
    final ScaleType hitboxWidth = ScaleTypes.HITBOX_WIDTH;
    final ScaleType stepHeight = ScaleTypes.STEP_HEIGHT;
    final ScaleType jumpHeight = ScaleTypes.JUMP_HEIGHT;
    final ScaleType flight = ScaleTypes.FLIGHT;

    public RING_OF_THE_DRAGONS(Properties properties, FlightApparatus wings) {
        super(properties);
        this.wings = wings;
    }


    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip,
                             ITooltipFlag flagIn) {
        if (Screen.func_231173_s_()) {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_the_dragons_shift"));
        } else {

            tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_the_dragons"));
        }
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }



    public static boolean giveWing(final ServerPlayerEntity player,
                                   final FlightApparatus wings) {
        // True only when the player has flight data and the wing differed from the given one; in
        // that case the wing is replaced, using Flight.PlayerSet.ofAll(). A player without flight
        // data gets no wing, but still receives the effect below.
        boolean changed = Flights.get(player).filter(flight -> {
            if (flight.getWing() != wings) {
                flight.setWing(wings, Flight.PlayerSet.ofAll());
                return true;
            }
            return false;
        }).isPresent();
        // Applied whether or not the wing changed; Integer.MAX_VALUE ticks means it effectively
        // never runs out. Ambient is on and particles are off.
        player.func_195064_c(new EffectInstance(WingsEffects.WINGS.get(), Integer.MAX_VALUE, 0, true,false));
        return changed;
    }

    public static boolean removeWings(final ServerPlayerEntity player,
                                      final FlightApparatus wings) {
        // The effect is removed only when the current wing is exactly this apparatus. With another
        // wing, or no flight data, the effect stays and false is returned. The wing itself is
        // never reset here.
        boolean changed = Flights.get(player).filter(flight -> flight.getWing() == wings).isPresent();
        return changed && player.func_195063_d(WingsEffects.WINGS.get());
    }

    @Deprecated
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {


        // Both casts require the wearer to be a server-side player; a client or non-player wearer
        // throws ClassCastException.
        PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;

        // MULTIPLY_TOTAL scales the final value by 1 + amount. So 0.25 turns 20 into 25, 0.5 turns
        // 4 into 6, and -0.25 leaves three quarters of the swim speed.
        player.func_110148_a(Attributes.field_233823_f_).func_233767_b_(new AttributeModifier(uuid, "damage_bonus",
                0.25, AttributeModifier.Operation.MULTIPLY_TOTAL));

        player.func_110148_a(Attributes.field_233818_a_).func_233767_b_(new AttributeModifier(
                uuid, "health_bonus", 0.25, AttributeModifier.Operation.MULTIPLY_TOTAL));
        player.func_110148_a(Attributes.field_233827_j_).func_233767_b_(new AttributeModifier(uuid, "armor_toughness_bonus",
                0.5, AttributeModifier.Operation.MULTIPLY_TOTAL));
        player.func_110148_a(ForgeMod.SWIM_SPEED.get()).func_233767_b_(new AttributeModifier(uuid, "swim_reduction",
                -0.25, AttributeModifier.Operation.MULTIPLY_TOTAL));
        // The return value is ignored; the wings effect is applied in every case.
        giveWing(serverPlayer, wings);
        height.getScaleData(player).setTargetScale(1.25F);
        width.getScaleData(player).setTargetScale(1.25F);
        hitboxHeight.getScaleData(player).setTargetScale(1.25F);
        hitboxWidth.getScaleData(player).setTargetScale(1.25F);
        stepHeight.getScaleData(player).setTargetScale(1.25F);
        // Jump height grows less than the body does (1.05 against 1.25), and the flight scale
        // drops to 0.8.
        jumpHeight.getScaleData(player).setTargetScale(1.05F);
        flight.getScaleData(player).setTargetScale(0.8F);
        // Finishes by passing control to the four-argument onEquip with the slot's identifier,
        // index and wearer.
        onEquip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }


    @Deprecated
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {

        PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;

        // Each modifier is rebuilt with the same uuid, name, amount and operation used in onEquip,
        // so it corresponds to the one added there.
        player.func_110148_a(Attributes.field_233823_f_).func_111124_b(new AttributeModifier(uuid, "damage_bonus",
                0.25, AttributeModifier.Operation.MULTIPLY_TOTAL));
        player.func_110148_a(Attributes.field_233818_a_).func_111124_b(new AttributeModifier(
                uuid, "health_bonus", 0.25, AttributeModifier.Operation.MULTIPLY_TOTAL));
        player.func_110148_a(Attributes.field_233827_j_).func_111124_b(new AttributeModifier(uuid, "armor_toughness_bonus",
                0.5, AttributeModifier.Operation.MULTIPLY_TOTAL));
        player.func_110148_a(net.minecraftforge.common.ForgeMod.SWIM_SPEED.get()).func_111124_b(new AttributeModifier(uuid, "swim_reduction",
                -0.25, AttributeModifier.Operation.MULTIPLY_TOTAL));
        // The result is ignored; if the wing was changed elsewhere, the wings effect stays on the
        // player.
        removeWings(serverPlayer, wings);
        // Resets the same seven scale types that onEquip changed.
        height.getScaleData(player).resetScale();
        width.getScaleData(player).resetScale();
        hitboxHeight.getScaleData(player).resetScale();
        hitboxWidth.getScaleData(player).resetScale();
        stepHeight.getScaleData(player).resetScale();
        jumpHeight.getScaleData(player).resetScale();
        flight.getScaleData(player).resetScale();
        // Mirrors onEquip by passing control to the four-argument onUnequip with the slot's
        // identifier, index and wearer.
        onUnequip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);

    }
    @Deprecated
    @Override
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        // The seven checks run in order, and the first equipped ring found refuses the equip; only
        // when none is worn does the slot's default rule decide. Because RING_OF_THE_DRAGONS is
        // among them, a second copy of this ring is also kept out.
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

        return defaultInstance.canEquip(identifier, livingEntity);
    }


}
