/*
 * Curio ring item that, while worn, multiplies a player's melee damage, max health and armor
 * toughness, cuts swim speed, grants the wing apparatus given at construction with a long-lasting
 * effect, and enlarges the player through Pehkui scale types. onEquip applies the attribute
 * modifiers, runs EventHandler.update and sync, gives wings and sets target scales. onUnequip
 * undoes each of those with matching modifiers and resetScale, so the two methods must be changed
 * together. canEquip refuses while any of seven rings listed in Items, this one included, is
 * already worn. giveWing and removeWings are static helpers that act on the player's Flight
 * capability.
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
public class RING_OF_THE_DRAGONS extends Item implements ICurioItem {
    /**
     * Apparatus supplied at construction; giveWing installs it and removeWings compares against it
     * by reference, so the same instance must reach both.
     */
    private final FlightApparatus wings;
    /**
     * One UUID keys all four modifiers, each on a different attribute, and onUnequip reuses it to
     * build the modifiers it removes.
     */
    public static final UUID uuid = UUID.fromString("bb119f93-92d6-4c30-9449-4c3d5f75487b");
    /**
     * Pehkui scale types read per player in onEquip and onUnequip; every one given a target scale
     * on equip is reset on unequip.
     */
    final ScaleType height = ScaleTypes.HEIGHT;
    final ScaleType width = ScaleTypes.WIDTH;
    final ScaleType hitboxHeight = ScaleTypes.HITBOX_HEIGHT;
    final ScaleType hitboxWidth = ScaleTypes.HITBOX_WIDTH;
    final ScaleType stepHeight = ScaleTypes.STEP_HEIGHT;
    final ScaleType jumpHeight = ScaleTypes.JUMP_HEIGHT;
    final ScaleType flight = ScaleTypes.FLIGHT;

    public RING_OF_THE_DRAGONS(final Item.Properties properties, FlightApparatus wings) {
		super(properties);
        this.wings = wings;
	}

    /**
     * Client only: adds one of two translation keys, picked by Screen.func_231173_s_(), ahead of
     * whatever lines the superclass adds.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack itemStack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        if (Screen.func_231173_s_())
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_the_dragons_shift"));
        else
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_the_dragons"));
        super.func_77624_a(itemStack, worldIn, tooltip, flagIn);
    }

    /**
     * Replaces the player's wing only when the current one is a different apparatus, passing
     * Flight.PlayerSet.ofAll(). Returns true only when a replacement happened; an already matching
     * wing or an absent Flight gives false.
     */
    public static boolean giveWing(ServerPlayerEntity player, FlightApparatus wings) {
        final boolean changed = Flights.get(player).filter(flight -> {
            if (flight.getWing() != wings) {
               flight.setWing(wings, Flight.PlayerSet.ofAll());
              return true;
            }
            return false;
          }).isPresent();
          // Applied whether or not the wing changed: Integer.MAX_VALUE ticks, amplifier 0, ambient
          // true, visible false.
          player.func_195064_c(new EffectInstance(WingsEffects.WINGS.get(), Integer.MAX_VALUE, 0, true, false));
          return changed;
    }

    /**
     * The && short-circuits, so the WINGS effect is removed only when the player's Flight exists
     * and its wing is this exact apparatus. The result is true only when that match holds and
     * func_195063_d also reports a removal.
     */
    public static boolean removeWings(ServerPlayerEntity player, FlightApparatus wings) {
        final boolean changed = Flights.get(player).filter(flight -> flight.getWing() == wings).isPresent();
        return changed && player.func_195063_d(WingsEffects.WINGS.get());
    }

	/**
	 * Casts the wearer to PlayerEntity and ServerPlayerEntity, so the wearer must be a server-side
	 * player or a ClassCastException is thrown. MULTIPLY_TOTAL scales the final value by 1 +
	 * amount: max health 20 becomes 25, armor toughness is multiplied by 1.5, and swim speed by
	 * 0.75.
	 */
	@Deprecated
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack)
    {
		PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;
		ExAPI.playerAttributes(player).ifPresent((attributes) -> {
			attributes.applyModifier(player, PlayerAttributes.MELEE_DAMAGE, new AttributeModifier(uuid, "damage_bonus", 0.25d, AttributeModifier.Operation.MULTIPLY_TOTAL));
			attributes.applyModifier(player, PlayerAttributes.MAX_HEALTH, new AttributeModifier(uuid, "health_bonus", 0.25d, AttributeModifier.Operation.MULTIPLY_TOTAL));
			attributes.applyModifier(player, PlayerAttributes.ARMOR_TOUGHNESS, new AttributeModifier(uuid, "armor_toughness_bonus", 0.50d, AttributeModifier.Operation.MULTIPLY_TOTAL));
			attributes.applyModifier(player, PlayerAttributes.SWIM_SPEED, new AttributeModifier(uuid, "swim_reduction", -0.25d, AttributeModifier.Operation.MULTIPLY_TOTAL));
	   });
	   	// Runs after the modifiers are applied, in the same order as in onUnequip.
	   	EventHandler.update(player);
	   	EventHandler.sync(player);
        giveWing(serverPlayer, wings);
        // Body and hitbox are multiplied by 1.25, step height by 1.25, jump by 1.05 and flight by
        // 0.8.
        height.getScaleData(player).setTargetScale(1.25F);
        width.getScaleData(player).setTargetScale(1.25F);
        hitboxHeight.getScaleData(player).setTargetScale(1.25F);
        hitboxWidth.getScaleData(player).setTargetScale(1.25F);
        stepHeight.getScaleData(player).setTargetScale(1.25F);
        jumpHeight.getScaleData(player).setTargetScale(1.05F);
        flight.getScaleData(player).setTargetScale(0.8F);
        // Passes the slot identifier, index and wearer on to the four-argument onEquip overload
        // from ICurioItem.
        onEquip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
	}

	/**
	 * Mirror of onEquip: each modifier is rebuilt with the same UUID, name, amount and operation,
	 * and every scale set there is reset here. A bonus added to onEquip needs a matching removal
	 * in this method. The same ServerPlayerEntity cast applies.
	 */
	@Deprecated
	public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack)
    {
		PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;
		ExAPI.playerAttributes(player).ifPresent((attributes) -> {
			attributes.removeModifier(player, PlayerAttributes.MELEE_DAMAGE, new AttributeModifier(uuid, "damage_bonus", 0.25d, AttributeModifier.Operation.MULTIPLY_TOTAL));
			attributes.removeModifier(player, PlayerAttributes.MAX_HEALTH, new AttributeModifier(uuid, "health_bonus", 0.25d, AttributeModifier.Operation.MULTIPLY_TOTAL));
			attributes.removeModifier(player, PlayerAttributes.ARMOR_TOUGHNESS, new AttributeModifier(uuid, "armor_toughness_bonus", 0.50d, AttributeModifier.Operation.MULTIPLY_TOTAL));
			attributes.removeModifier(player, PlayerAttributes.SWIM_SPEED, new AttributeModifier(uuid, "swim_reduction", -0.25d, AttributeModifier.Operation.MULTIPLY_TOTAL));
	   });
	   	EventHandler.update(player);
	   	EventHandler.sync(player);
        // Return value ignored; the effect is dropped only while the player's wing is still this
        // apparatus.
        removeWings(serverPlayer, wings);
        height.getScaleData(player).resetScale();
        width.getScaleData(player).resetScale();
        hitboxHeight.getScaleData(player).resetScale();
        hitboxWidth.getScaleData(player).resetScale();
        stepHeight.getScaleData(player).resetScale();
        jumpHeight.getScaleData(player).resetScale();
        flight.getScaleData(player).resetScale();
        onUnequip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
	}

    /**
     * Returns false as soon as any of seven ring items from Items is found equipped on the entity.
     * The list includes this ring itself, so a second dragon ring is refused and at most one of
     * the seven can be worn. Only when none is found does defaultInstance.canEquip decide.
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
