/*
 * Makes a curio ring that, while worn, shrinks the wearer and lowers most combat stats in exchange
 * for luck and wings-based flight, then undoes it all when removed. onEquip does three things: it
 * applies PlayerEx attribute modifiers that share one uuid, grants may-fly, hands over the stored
 * FlightApparatus through giveWing, and sets Pehkui scale targets. onUnequip walks the same groups
 * in the same order with removals, removeWings and scale resets. canEquip blocks equipping while
 * any of seven rings is worn, and the client-only tooltip method picks one of two translation
 * keys.
 */
package lordavio.itemtrait;

import com.github.clevernucleus.playerex.api.ExAPI;
import com.github.clevernucleus.playerex.api.attribute.PlayerAttributes;
import com.github.clevernucleus.playerex.init.EventHandler;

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
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Items;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

import virtuoel.pehkui.api.ScaleType;
import virtuoel.pehkui.api.ScaleTypes;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RING_OF_THE_FAIRIES extends Item implements ICurioItem {

    /**
     * Wing type given to the wearer on equip and matched on unequip; it is fixed for each item
     * instance by the constructor.
     */
    private final FlightApparatus wings;
    /**
     * Single id shared by every modifier this ring adds, across all attributes;
     * RING_OF_THE_GOBLINS declares the same value.
     */
    public static final UUID uuid = UUID.fromString("bb119f93-92d6-4c30-9449-4c3d5f75487b");

    /**
     * Both onEquip and onUnequip go through these nine fields. A scale type added here needs both
     * a setTargetScale call and a resetScale call.
     */
    final ScaleType height = ScaleTypes.HEIGHT;
    final ScaleType width = ScaleTypes.WIDTH;
    final ScaleType hitboxHeight = ScaleTypes.HITBOX_HEIGHT;
    final ScaleType hitboxWidth = ScaleTypes.HITBOX_WIDTH;
    final ScaleType blockReach = ScaleTypes.BLOCK_REACH;
    final ScaleType entityReach = ScaleTypes.ENTITY_REACH;
    final ScaleType stepHeight = ScaleTypes.STEP_HEIGHT;
    final ScaleType jumpHeight = ScaleTypes.JUMP_HEIGHT;
    final ScaleType flight = ScaleTypes.FLIGHT;

    public RING_OF_THE_FAIRIES(Properties properties, FlightApparatus wings)
    {
        super(properties);
        this.wings = wings;
    }

    /**
     * Adds one translated line before the base class appends its own: the _shift key when
     * Screen.func_231173_s_() is true, the plain key otherwise. It is client-only because it reads
     * Screen.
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
     * Sets the given wing on the player's Flight only if it currently holds a different one,
     * passing Flight.PlayerSet.ofAll(). Returns true only in that case; it returns false when no
     * Flight is present or the wing already matches.
     */
    public static boolean giveWing(final ServerPlayerEntity player, final FlightApparatus wings) {
        final boolean changed = Flights.get(player).filter(flight -> {
            if (flight.getWing() != wings) {
                flight.setWing(wings, Flight.PlayerSet.ofAll());
                return true;
            }
            return false;
        }).isPresent();
        // This runs on every call, whether or not a Flight was found or changed. The wings effect
        // has Integer.MAX_VALUE duration and amplifier 0, with the ambient flag on and particles
        // off.
        player.func_195064_c(new EffectInstance(WingsEffects.WINGS.get(), Integer.MAX_VALUE, 0, true, false));
        return changed;
    }

    public static boolean removeWings(final ServerPlayerEntity player, final FlightApparatus wings) {
        // This only tests that the current wing is this one; the Flight's wing itself is not
        // changed here.
        final boolean changed = Flights.get(player).filter(flight -> flight.getWing() == wings).isPresent();
        // Short-circuits, so func_195063_d is called only when the wing matched. The result is
        // true only if the match and that call both succeed.
        return changed && player.func_195063_d(WingsEffects.WINGS.get());
    }

    @Deprecated
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
        // The wearer must be a server-side player, since both casts are unchecked and the
        // ServerPlayerEntity cast throws otherwise.
        final PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;
        // Nothing is applied if PlayerEx has no attributes for the player. MULTIPLY_TOTAL scales
        // by one plus the amount: max health 20 becomes 20 × (1 − 0.75) = 5, armor 10 becomes 5,
        // and movement speed 0.1 becomes 0.075. Luck and luckiness gain a flat 5 and 10.
        ExAPI.playerAttributes(player).ifPresent(attributes -> {
            attributes.applyModifier(player, PlayerAttributes.MELEE_DAMAGE, new AttributeModifier(uuid, "attack_damage_reduction", -0.75D, AttributeModifier.Operation.MULTIPLY_TOTAL));
            attributes.applyModifier(player, PlayerAttributes.MAX_HEALTH, new AttributeModifier(uuid, "health_reduction", -0.75D, AttributeModifier.Operation.MULTIPLY_TOTAL));
            attributes.applyModifier(player, PlayerAttributes.ARMOR, new AttributeModifier(uuid, "armor_reduction", -0.5D, AttributeModifier.Operation.MULTIPLY_TOTAL));
            attributes.applyModifier(player, PlayerAttributes.ARMOR_TOUGHNESS, new AttributeModifier(uuid, "armor_toughness_reduction", -0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));
            attributes.applyModifier(player, PlayerAttributes.SWIM_SPEED, new AttributeModifier(uuid, "swim_reduction", -0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));
            attributes.applyModifier(player, PlayerAttributes.LUCK, new AttributeModifier(uuid, "luck_bonus", 5.0D, AttributeModifier.Operation.ADDITION));
            attributes.applyModifier(player, PlayerAttributes.LUCKINESS, new AttributeModifier(uuid, "luckiness_bonus", 10.0D, AttributeModifier.Operation.ADDITION));
            attributes.applyModifier(player, PlayerAttributes.MOVEMENT_SPEED, new AttributeModifier(uuid, "speed_reduction", -0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        });
        // PlayerEx's EventHandler update and then sync follow the modifier changes; onUnequip
        // repeats the same pair after its removals.
        EventHandler.update(player);
        EventHandler.sync(player);


        // Sets may-fly and sends the abilities to the client before the wing and its effect are
        // given.
        serverPlayer.field_71075_bZ.field_75101_c=true;
        serverPlayer.func_71016_p();
        giveWing(serverPlayer,wings);

        // These set targets rather than current scales. Body and hitbox go to 0.3 of normal, block
        // and entity reach to 0.6, step to 0.3, jump to 0.65 and flight to 0.5.
        height.getScaleData(player).setTargetScale(0.3F);
        width.getScaleData(player).setTargetScale(0.3F);
        hitboxHeight.getScaleData(player).setTargetScale(0.3F);
        hitboxWidth.getScaleData(player).setTargetScale(0.3F);
        blockReach.getScaleData(player).setTargetScale(0.6F);
        entityReach.getScaleData(player).setTargetScale(0.6F);
        stepHeight.getScaleData(player).setTargetScale(0.3F);
        jumpHeight.getScaleData(player).setTargetScale(0.65F);
        flight.getScaleData(player).setTargetScale(0.5F);
        // Forwards the slot's identifier, index and wearer to the four-argument ICurioItem onEquip
        // overload, so that behavior also runs.
        onEquip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }

    @Deprecated
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        final PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;
        // Rebuilds each modifier with the same uuid, name, amount and operation used in onEquip,
        // entry for entry. A value changed there needs the same change here.
        ExAPI.playerAttributes(player).ifPresent(attributes -> {
            attributes.removeModifier(player, PlayerAttributes.MELEE_DAMAGE, new AttributeModifier(uuid, "attack_damage_reduction", -0.75D, AttributeModifier.Operation.MULTIPLY_TOTAL));
            attributes.removeModifier(player, PlayerAttributes.MAX_HEALTH, new AttributeModifier(uuid, "health_reduction", -0.75D, AttributeModifier.Operation.MULTIPLY_TOTAL));
            attributes.removeModifier(player, PlayerAttributes.ARMOR, new AttributeModifier(uuid, "armor_reduction", -0.5D, AttributeModifier.Operation.MULTIPLY_TOTAL));
            attributes.removeModifier(player, PlayerAttributes.ARMOR_TOUGHNESS, new AttributeModifier(uuid, "armor_toughness_reduction", -0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));
            attributes.removeModifier(player, PlayerAttributes.SWIM_SPEED, new AttributeModifier(uuid, "swim_reduction", -0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));
            attributes.removeModifier(player, PlayerAttributes.LUCK, new AttributeModifier(uuid, "luck_bonus", 5.0D, AttributeModifier.Operation.ADDITION));
            attributes.removeModifier(player, PlayerAttributes.LUCKINESS, new AttributeModifier(uuid, "luckiness_bonus", 10.0D, AttributeModifier.Operation.ADDITION));
            attributes.removeModifier(player, PlayerAttributes.MOVEMENT_SPEED, new AttributeModifier(uuid, "speed_reduction", -0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        });
        EventHandler.update(player);
        EventHandler.sync(player);

        // The boolean result is ignored, so the ability changes below run whether or not the wing
        // matched.
        removeWings(serverPlayer,wings);
        // Clears both may-fly and currently-flying, so the player drops instead of staying
        // airborne, unless the game mode is creative, which gives flight itself. The abilities
        // are sent to the client afterwards.
        if (!serverPlayer.field_71075_bZ.field_75098_d) {
            serverPlayer.field_71075_bZ.field_75101_c=false;
            serverPlayer.field_71075_bZ.field_75100_b = false;
        }
        serverPlayer.func_71016_p();


        // Returns all nine scale types set in onEquip to their defaults.
        height.getScaleData(player).resetScale();
        width.getScaleData(player).resetScale();
        hitboxHeight.getScaleData(player).resetScale();
        hitboxWidth.getScaleData(player).resetScale();
        blockReach.getScaleData(player).resetScale();
        entityReach.getScaleData(player).resetScale();
        stepHeight.getScaleData(player).resetScale();
        jumpHeight.getScaleData(player).resetScale();
        flight.getScaleData(player).resetScale();
        // Forwards to the four-argument onUnequip overload, mirroring onEquip.
        onUnequip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }

    @Deprecated
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {

        // Refuses the ring while any of seven rings is already worn, this one included, so a
        // second copy is turned away. Checks run in a fixed order and stop at the first worn ring.
        // Each ring item is fetched from Items at call time.
        Item FairyRing = Items.RING_OF_THE_FAIRIES.get().getItem();
        // The only test is whether findEquippedCurio returns a present Optional; which slot holds
        // the ring does not matter.
        boolean hasFairyRing = CuriosApi.getCuriosHelper().findEquippedCurio(FairyRing, livingEntity).isPresent();
        if (hasFairyRing){
            return false;
        }
        else {
            Item DragonRing = Items.RING_OF_THE_DRAGONS.get().getItem();
            boolean hasDragonRing = CuriosApi.getCuriosHelper().findEquippedCurio(DragonRing, livingEntity).isPresent();
            if (hasDragonRing) {
                return false;
            }
            else {
                Item FaelesRing = Items.RING_OF_THE_FAELES.get().getItem();
                boolean hasFaelesRing = CuriosApi.getCuriosHelper().findEquippedCurio(FaelesRing, livingEntity).isPresent();
                if (hasFaelesRing) {
                    return false;
                }
                else {
                    Item TitianRing = Items.RING_OF_THE_TITANS.get().getItem();
                    boolean hasTitianRing = CuriosApi.getCuriosHelper().findEquippedCurio(TitianRing, livingEntity).isPresent();
                    if (hasTitianRing) {
                    return false;
                    }
                    else {
                        Item DwarvesRing = Items.RING_OF_THE_DWARVES.get().getItem();
                        boolean hasDwarvesRing = CuriosApi.getCuriosHelper().findEquippedCurio(DwarvesRing, livingEntity).isPresent();
                        if (hasDwarvesRing) {
                            return false;
                        }
                        else {
                            Item GoblinRing = Items.RING_OF_THE_GOBLINS.get().getItem();
                            boolean hasGoblinRing = CuriosApi.getCuriosHelper().findEquippedCurio(GoblinRing, livingEntity).isPresent();
                            if (hasGoblinRing) {
                                return false;
                            }
                            else {
                                Item ElfRing = Items.RING_OF_THE_ELVES.get().getItem();
                                boolean hasElfRing = CuriosApi.getCuriosHelper().findEquippedCurio(ElfRing, livingEntity).isPresent();
                                if (hasElfRing) {
                                    return false;
                                }
                                else {
                                    // Only when none of the seven is worn does the decision pass
                                    // to the Curios default canEquip for the slot.
                                    return defaultInstance.canEquip(identifier, livingEntity);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
