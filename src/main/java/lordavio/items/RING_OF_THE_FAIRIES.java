/*
 * Defines a curio ring that, on the server, makes the wearer small and winged. It adds seven
 * attribute modifiers and sets field_75101_c before calling func_71016_p. giveWing attaches the
 * FlightApparatus given to the constructor, and nine Pehkui scales shrink body, hitbox, reach,
 * step, jump and flight. onUnequip reverses each step: removeWings drops the wings effect only if
 * this ring's apparatus is still attached, and the ability fields are cleared unless field_75098_d
 * is set. canEquip allows one ring from a set of seven.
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
public class RING_OF_THE_FAIRIES extends Item implements ICurioItem {

    public RING_OF_THE_FAIRIES(Properties properties, FlightApparatus wings) {
        super(properties);
        this.wings = wings;
    }

    /**
     * The apparatus given at construction; giveWing and removeWings compare it to the flight's
     * wing by reference, with != and ==.
     */
    private final FlightApparatus wings;

    /**
     * Adds one translated line, using the _shift key while Screen.func_231173_s_() returns true
     * and the plain key otherwise, then lets Item append its own lines.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        if (Screen.func_231173_s_()) {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_the_fairies_shift"));

        } else {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_the_fairies"));
        }

        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    /**
     * The filter lambda does the work as a side effect. If the flight's wing is a different
     * apparatus, it is replaced for Flight.PlayerSet.ofAll() and the lambda returns true, so
     * changed is true only when a swap happened. An absent flight or the same wing gives false.
     * The effect is applied in every case, lasting Integer.MAX_VALUE ticks at amplifier 0.
     */
    public static boolean giveWing(final ServerPlayerEntity player, final FlightApparatus wings) {
        final boolean changed = Flights.get(player).filter((flight) -> {
            if (flight.getWing() != wings) {
                flight.setWing(wings, Flight.PlayerSet.ofAll());
                return true;
            }
            return false;
        }).isPresent();
        player.func_195064_c(new EffectInstance(WingsEffects.WINGS.get(), Integer.MAX_VALUE, 0, true, false));
        return changed;
    }

    /**
     * Only reads the flight and never calls setWing. Because && short-circuits, func_195063_d runs
     * only when the attached wing is this same apparatus, and the result is true only if that call
     * also returns true.
     */
    public static boolean removeWings(final ServerPlayerEntity player, final FlightApparatus wings) {
        final boolean changed = Flights.get(player).filter((flight) -> {
            return flight.getWing() == wings;
        }).isPresent();
        return changed && player.func_195063_d(WingsEffects.WINGS.get());
    }

    /**
     * Random per class load and distinct from the Faeles ring's uuid. All seven modifiers share
     * it, each on a different attribute, and onUnequip rebuilds each one with this uuid to remove
     * it.
     */
    public static final UUID uuid = UUID.randomUUID();

    /**
     * Adds block reach, entity reach and flight to the scale types the Faeles ring uses; each
     * resolves per player through getScaleData.
     */
    final ScaleType
            height = ScaleTypes.HEIGHT,
            width = ScaleTypes.WIDTH,
            hitboxHeight = ScaleTypes.HITBOX_HEIGHT,
            hitboxWidth = ScaleTypes.HITBOX_WIDTH,
            blockReach = ScaleTypes.BLOCK_REACH,
            entityReach = ScaleTypes.ENTITY_REACH,
            stepHeight = ScaleTypes.STEP_HEIGHT,
            jumpHeight = ScaleTypes.JUMP_HEIGHT,
            flight = ScaleTypes.FLIGHT;

    /**
     * The wearer is cast first to PlayerEntity and then to ServerPlayerEntity without checks, so
     * this must run on the server with a player wearer.
     */
    @Deprecated
    @Override
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {

        PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;

        // MULTIPLY_TOTAL multiplies by one plus the amount, so -0.75 leaves a quarter (20 becomes
        // 5), -0.5 halves and -0.25 keeps three quarters. The luck modifier is an ADDITION, so 0
        // becomes 5.
        player.func_110148_a(Attributes.field_233823_f_).func_233767_b_(new AttributeModifier(RING_OF_THE_FAIRIES.uuid, "attack_damage_reduction", -0.75D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        player.func_110148_a(Attributes.field_233818_a_).func_233767_b_(new AttributeModifier(RING_OF_THE_FAIRIES.uuid, "health_reduction", -0.75D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        player.func_110148_a(Attributes.field_233826_i_).func_233767_b_(new AttributeModifier(RING_OF_THE_FAIRIES.uuid, "armor_reduction", -0.5D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        player.func_110148_a(Attributes.field_233827_j_).func_233767_b_(new AttributeModifier(RING_OF_THE_FAIRIES.uuid, "armor_toughness_reduction", -0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        player.func_110148_a(ForgeMod.SWIM_SPEED.get()).func_233767_b_(new AttributeModifier(RING_OF_THE_FAIRIES.uuid, "swim_reduction", -0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        player.func_110148_a(Attributes.field_233828_k_).func_233767_b_(new AttributeModifier(RING_OF_THE_FAIRIES.uuid, "luck_bonus", 5D, AttributeModifier.Operation.ADDITION));
        player.func_110148_a(Attributes.field_233821_d_).func_233767_b_(new AttributeModifier(RING_OF_THE_FAIRIES.uuid, "speed_reduction", -0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));

        // Unlike onUnequip, field_75098_d is not consulted: field_75101_c becomes true for every
        // wearer, then func_71016_p is called.
        serverPlayer.field_71075_bZ.field_75101_c = true;
        serverPlayer.func_71016_p();


        // The return value is ignored, and giveWing adds the wings effect even when this apparatus
        // was already attached.
        RING_OF_THE_FAIRIES.giveWing(serverPlayer, this.wings);

        // A factor of 0.3 turns a height of 1.8 into 0.54. Reach is scaled less, to 0.6, so 5
        // becomes 3, and flight is halved.
        height.getScaleData(player).setTargetScale(0.3f);
        width.getScaleData(player).setTargetScale(0.3f);
        hitboxHeight.getScaleData(player).setTargetScale(0.3f);
        hitboxWidth.getScaleData(player).setTargetScale(0.3f);
        blockReach.getScaleData(player).setTargetScale(0.6f);
        entityReach.getScaleData(player).setTargetScale(0.6f);
        stepHeight.getScaleData(player).setTargetScale(0.3f);
        jumpHeight.getScaleData(player).setTargetScale(0.65f);
        flight.getScaleData(player).setTargetScale(0.5f);

        // Forwards to the four-argument onEquip overload once the ring's own changes are in place.
        this.onEquip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }

    /**
     * Undoes onEquip in a fixed order: modifiers come off first, then the wings, then the ability
     * fields, and finally all nine scales are reset.
     */
    @Deprecated
    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {

        PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;

        player.func_110148_a(Attributes.field_233823_f_).func_111124_b(new AttributeModifier(RING_OF_THE_FAIRIES.uuid, "attack_damage_reduction", -0.75D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        player.func_110148_a(Attributes.field_233818_a_).func_111124_b(new AttributeModifier(RING_OF_THE_FAIRIES.uuid, "health_reduction", -0.75D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        player.func_110148_a(Attributes.field_233826_i_).func_111124_b(new AttributeModifier(RING_OF_THE_FAIRIES.uuid, "armor_reduction", -0.5D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        player.func_110148_a(Attributes.field_233827_j_).func_111124_b(new AttributeModifier(RING_OF_THE_FAIRIES.uuid, "armor_toughness_reduction", -0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        player.func_110148_a(ForgeMod.SWIM_SPEED.get()).func_111124_b(new AttributeModifier(RING_OF_THE_FAIRIES.uuid, "swim_reduction", -0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        player.func_110148_a(Attributes.field_233828_k_).func_111124_b(new AttributeModifier(RING_OF_THE_FAIRIES.uuid, "luck_bonus", 5D, AttributeModifier.Operation.ADDITION));
        player.func_110148_a(Attributes.field_233821_d_).func_111124_b(new AttributeModifier(RING_OF_THE_FAIRIES.uuid, "speed_reduction", -0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));

        // The flight keeps its wing; only the effect is dropped, and only when that wing is still
        // this apparatus.
        RING_OF_THE_FAIRIES.removeWings(serverPlayer, this.wings);
        // Both flags are cleared before func_71016_p so that this call carries the new values. A
        // creative player keeps the flight the game mode gives.
        if (!serverPlayer.field_71075_bZ.field_75098_d) {
            serverPlayer.field_71075_bZ.field_75101_c = false;
            serverPlayer.field_71075_bZ.field_75100_b = false;
        }
        serverPlayer.func_71016_p();

        height.getScaleData(player).resetScale();
        width.getScaleData(player).resetScale();
        hitboxHeight.getScaleData(player).resetScale();
        hitboxWidth.getScaleData(player).resetScale();
        blockReach.getScaleData(player).resetScale();
        entityReach.getScaleData(player).resetScale();
        stepHeight.getScaleData(player).resetScale();
        jumpHeight.getScaleData(player).resetScale();
        flight.getScaleData(player).resetScale();

        this.onUnequip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }

    // Only one ring of this set can be worn at a time.
    @Deprecated
    @Override
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        // Stops at the first of the seven rings found on the entity. This ring is among them, so a
        // second copy is refused. Otherwise defaultInstance decides from the identifier and entity
        // alone, and the stack is not used.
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
        return this.defaultInstance.canEquip(identifier, livingEntity);
    }
}
