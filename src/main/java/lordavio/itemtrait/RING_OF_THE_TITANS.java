/*
 * Makes a Curios ring that, while worn, enlarges its player through Pehkui scale types and changes
 * five PlayerEx attributes. onUnequip removes the same modifiers and resets the same scales that
 * onEquip set. Both equip hooks share the uuid fields and the scale-type fields, so the lists in
 * both must stay matched. Two static Forge handlers look up whether the ring is worn on every call
 * instead of keeping state: one cancels attacks from DamageSource.field_76379_h, the other applies
 * the Lycanites "weight" effect while player.func_70090_H() holds. canEquip refuses the ring while
 * any of seven listed rings is worn.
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
public class RING_OF_THE_TITANS extends Item implements ICurioItem {

    /**
     * onEquip and onUnequip both build their modifiers from these two ids. uuid is shared by four
     * modifiers on four different attributes, and knockback_uuid by the fifth. Ids, names, amounts
     * and operations must stay equal between the two hooks.
     */
    public static final UUID uuid = UUID.fromString("bb119f93-92d6-4c30-9449-4c3d5f75487b");
    public static final UUID knockback_uuid = UUID.fromString("754f3929-4193-4ae5-a4da-4b528a89ca32");
    /**
     * Each field holds one Pehkui scale channel. onEquip sets a target on all thirteen and
     * onUnequip resets all thirteen, so a channel added to one hook needs the matching line in the
     * other.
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

    public RING_OF_THE_TITANS(Properties properties) {
        super(properties);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(final ItemStack stack, @Nullable final World worldIn, final List<ITextComponent> tooltip, final ITooltipFlag flagIn) {
        // Screen.func_231173_s_() picks between the detailed "_shift" key and the short key; the
        // superclass tooltip lines are appended after either one.
        if (Screen.func_231173_s_()) {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_the_titans_shift"));
        } else {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_the_titans"));
        }
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    @Override
    @Deprecated
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
        // The wearer is cast to PlayerEntity without a check, so this hook assumes only players
        // wear the ring; any other LivingEntity would throw ClassCastException here.
        PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        // With ifPresent, nothing is applied when PlayerEx gives no attribute data for the player,
        // while the scale changes below still happen.
        ExAPI.playerAttributes(player).ifPresent(attributes -> {
            // Under vanilla operations, ADDITION adds 0.75 to knockback resistance. MULTIPLY_TOTAL
            // multiplies the total by 1 + amount: -0.5 halves attack speed, 1 doubles melee damage
            // and max health, and 1.25 turns a movement speed of 0.1 into 0.225.
            attributes.applyModifier(player, PlayerAttributes.KNOCKBACK_RESISTANCE, new AttributeModifier(knockback_uuid, "knockack_resist_bonus", 0.75, AttributeModifier.Operation.ADDITION)
            );
            attributes.applyModifier(player, PlayerAttributes.ATTACK_SPEED, new AttributeModifier(uuid, "attack_speed_reduction", -0.5, AttributeModifier.Operation.MULTIPLY_TOTAL)
            );
            attributes.applyModifier(player, PlayerAttributes.MOVEMENT_SPEED, new AttributeModifier(uuid, "speed_bonus", 1.25, AttributeModifier.Operation.MULTIPLY_TOTAL)
            );
            attributes.applyModifier(player, PlayerAttributes.MELEE_DAMAGE, new AttributeModifier(uuid, "melee_bonus", 1, AttributeModifier.Operation.MULTIPLY_TOTAL)
            );
            attributes.applyModifier(player, PlayerAttributes.MAX_HEALTH, new AttributeModifier(uuid, "health_bonus", 1, AttributeModifier.Operation.MULTIPLY_TOTAL)
            );
        });
        // Runs only after all five modifier changes, in the same update-then-sync order that
        // onUnequip uses.
        EventHandler.update(player);
        EventHandler.sync(player);
        // Targets are absolute multipliers, not increments, so equipping twice gives the same
        // sizes. Model and hitbox sizes use 2 while height and width use 1.75, and entity reach,
        // step height and view bobbing go higher than block reach.
        thirdPerson.getScaleData(player).setTargetScale(2);
        eye_height.getScaleData(player).setTargetScale(2);
        height.getScaleData(player).setTargetScale(1.75F);
        width.getScaleData(player).setTargetScale(1.75F);
        modelHeight.getScaleData(player).setTargetScale(2);
        modelWidth.getScaleData(player).setTargetScale(2);
        hitboxHeight.getScaleData(player).setTargetScale(2);
        hitboxWidth.getScaleData(player).setTargetScale(2);
        blockReach.getScaleData(player).setTargetScale(2);
        entityReach.getScaleData(player).setTargetScale(3);
        stepHeight.getScaleData(player).setTargetScale(3.5F);
        jumpHeight.getScaleData(player).setTargetScale(2);
        viewBobbing.getScaleData(player).setTargetScale(3);
        // Passes the slot's identifier, index and wearer to the four-argument onEquip of
        // ICurioItem, so that overload's behaviour also runs after the changes above.
        onEquip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }

    @Override
    @Deprecated
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        // Same unchecked cast as onEquip, with the same assumption of a player wearer.
        PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        ExAPI.playerAttributes(player).ifPresent(attributes -> {
            // Each modifier is rebuilt with exactly the id, name, amount and operation used in
            // onEquip; keep them identical when editing either hook.
            attributes.removeModifier(player, PlayerAttributes.KNOCKBACK_RESISTANCE, new AttributeModifier(knockback_uuid, "knockack_resist_bonus", 0.75, AttributeModifier.Operation.ADDITION)
            );
            attributes.removeModifier(player, PlayerAttributes.ATTACK_SPEED, new AttributeModifier(uuid, "attack_speed_reduction", -0.5, AttributeModifier.Operation.MULTIPLY_TOTAL)
            );
            attributes.removeModifier(player, PlayerAttributes.MOVEMENT_SPEED, new AttributeModifier(uuid, "speed_bonus", 1.25, AttributeModifier.Operation.MULTIPLY_TOTAL)
            );
            attributes.removeModifier(player, PlayerAttributes.MELEE_DAMAGE, new AttributeModifier(uuid, "melee_bonus", 1, AttributeModifier.Operation.MULTIPLY_TOTAL)
            );
            attributes.removeModifier(player, PlayerAttributes.MAX_HEALTH, new AttributeModifier(uuid, "health_bonus", 1, AttributeModifier.Operation.MULTIPLY_TOTAL)
            );
        });
        EventHandler.update(player);
        EventHandler.sync(player);
        // resetScale is called on the same thirteen channels onEquip set, rather than setting each
        // back to a fixed value.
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
        // Mirrors onEquip by handing the slot's parts to the four-argument onUnequip overload.
        onUnequip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }

    @SubscribeEvent
    @Deprecated
    public static void noFallDamage(LivingAttackEvent event) {
        // Only player targets are checked. The ring lookup runs on every attack event a player
        // receives, before the source is compared.
        if (event.getEntityLiving() instanceof PlayerEntity) {
            PlayerEntity player = ((PlayerEntity) event.getEntityLiving());
            boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.RING_OF_THE_TITANS.get().getItem(), player).isPresent();
            // The source is compared by reference, so only the shared DamageSource.field_76379_h
            // instance matches. Cancelling the LivingAttackEvent stops that attack before it deals
            // damage.
            if (isEquipped && event.getSource() == DamageSource.field_76379_h) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    @Deprecated
    public static void inWater(TickEvent.PlayerTickEvent event) {
        // There is no phase or side check, so the body runs for every PlayerTickEvent fired for
        // this player.
        PlayerEntity player = event.player;
        boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.RING_OF_THE_TITANS.get().getItem(), player).isPresent();
        // The effect is fetched on each call, even when the ring is not worn.
        EffectBase weight = ObjectManager.getEffect("weight");
        if (isEquipped) {
            if (player.func_70090_H()) {
                // Duration 20 ticks at amplifier 2. Because it is reapplied every tick while
                // player.func_70090_H() is true, it lasts about 20 ticks after that condition
                // stops.
                player.func_195064_c(new EffectInstance(weight, 20, 2));
            }
        }
    }

    // Only one racial ring can be worn at a time
    @Override
    @Deprecated
    public boolean canEquip(final String identifier, final LivingEntity livingEntity, final ItemStack stack) {
        // Each of the seven checks returns false at the first ring found, so their order does not
        // change the result. The list includes this ring, so a second Titan ring is refused too;
        // for example, a wearer with the Dwarves ring fails at the fifth check. Only when none is
        // worn does defaultInstance.canEquip decide.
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
