/*
 * Makes a curio ring that shrinks its wearer, trades melee damage and health for speed, swim speed
 * and luck, and keeps two healing effects topped up. It also halves damage from two kinds of
 * source. onEquip and onUnequip apply and remove the PlayerEx modifiers and Pehkui scales as
 * mirrored pairs. curioTick re-adds the effects whenever they lapse, and the static
 * reduceDamageTaken handler runs on the Forge bus for any hurt player wearing the ring. canEquip
 * uses the same seven-ring exclusion as RING_OF_THE_FAIRIES.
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
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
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

import virtuoel.pehkui.api.ScaleType;
import virtuoel.pehkui.api.ScaleTypes;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RING_OF_THE_GOBLINS extends Item implements ICurioItem {

    /**
     * Every modifier below uses this id, which equals the id in RING_OF_THE_FAIRIES.
     */
    public static final UUID uuid = UUID.fromString("bb119f93-92d6-4c30-9449-4c3d5f75487b");

    /**
     * The eight Pehkui scale types set on equip and reset on unequip; unlike the fairy ring,
     * flight is not scaled.
     */
    final ScaleType height = ScaleTypes.HEIGHT;
    final ScaleType width = ScaleTypes.WIDTH;
    final ScaleType hitboxHeight = ScaleTypes.HITBOX_HEIGHT;
    final ScaleType hitboxWidth = ScaleTypes.HITBOX_WIDTH;
    final ScaleType blockReach = ScaleTypes.BLOCK_REACH;
    final ScaleType entityReach = ScaleTypes.ENTITY_REACH;
    final ScaleType stepHeight = ScaleTypes.STEP_HEIGHT;
    final ScaleType jumpHeight = ScaleTypes.JUMP_HEIGHT;

    public RING_OF_THE_GOBLINS(Properties properties)
    {
        super(properties);
    }

    /**
     * Same scheme as the fairy ring: Screen.func_231173_s_() chooses one of two translation keys,
     * then the base class adds its lines.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        if (Screen.func_231173_s_()) {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_the_goblins_shift"));
        } else {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_the_goblins"));
        }
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    @Deprecated
    public void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
        // The cast is unchecked, so the wearer must be a player.
        final PlayerEntity player = (PlayerEntity) livingEntity;
        // The effect work and the default tick run only when func_201670_d on the player's
        // field_70170_p is false; otherwise the method does nothing.
        if (!player.field_70170_p.func_201670_d())
        {
            // Looks up the rejuvenation effect by name through ObjectManager on every call.
            EffectBase rejuvenation = ObjectManager.getEffect("rejuvenation");

            boolean playerhasrejuvenation = player.func_70644_a(rejuvenation);
            // Each effect is added only when absent, lasting 200 ticks at amplifier 2 with no
            // particles. So it is renewed on the first tick after it ends rather than reset every
            // tick.
            if (playerhasrejuvenation == false){
                player.func_195064_c(new EffectInstance(rejuvenation, 200, 2, false, false));
            }
            boolean playerhasregeneration = player.func_70644_a(Effects.field_76428_l);
            if (playerhasregeneration == false){
                player.func_195064_c(new EffectInstance(Effects.field_76428_l, 200, 2, false, false));
            }
            // The Curios default tick is reached only inside this branch.
            defaultInstance.curioTick(identifier,index, livingEntity);
        }
    }

    @Deprecated
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
        // The cast is unchecked, so the wearer must be a player.
        final PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        // Skipped if PlayerEx holds no attributes for the player. MULTIPLY_TOTAL scales by one
        // plus the amount: max health 20 becomes 20 × 0.5 = 10 and movement speed 0.1 becomes
        // 0.12. Melee damage drops by a quarter, swim speed rises by a tenth, and luck gains a
        // flat 1.
        ExAPI.playerAttributes(player).ifPresent(attributes -> {
            attributes.applyModifier(player, PlayerAttributes.SWIM_SPEED, new AttributeModifier(uuid, "swim_speed_bonus", 0.1D, AttributeModifier.Operation.MULTIPLY_TOTAL));
            attributes.applyModifier(player, PlayerAttributes.MELEE_DAMAGE, new AttributeModifier(uuid, "attack_reduction", -0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));
            attributes.applyModifier(player, PlayerAttributes.MOVEMENT_SPEED, new AttributeModifier(uuid, "speed_bonus", 0.2D, AttributeModifier.Operation.MULTIPLY_TOTAL));
            attributes.applyModifier(player, PlayerAttributes.LUCK, new AttributeModifier(uuid, "luck_bonus", 1D, AttributeModifier.Operation.ADDITION));
            attributes.applyModifier(player, PlayerAttributes.MAX_HEALTH, new AttributeModifier(uuid, "health_reduction", -0.5D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        });
        // PlayerEx's EventHandler update and sync follow the modifier changes; onUnequip does the
        // same after removal.
        EventHandler.update(player);
        EventHandler.sync(player);

        // Target scales are 0.6 for body and hitbox, 0.8 for reach and 0.75 for step. Jump is 1.2,
        // the only value above normal.
        height.getScaleData(player).setTargetScale(0.6F);
        width.getScaleData(player).setTargetScale(0.6F);
        hitboxHeight.getScaleData(player).setTargetScale(0.6F);
        hitboxWidth.getScaleData(player).setTargetScale(0.6F);
        blockReach.getScaleData(player).setTargetScale(0.8F);
        entityReach.getScaleData(player).setTargetScale(0.8F);
        stepHeight.getScaleData(player).setTargetScale(0.75F);
        jumpHeight.getScaleData(player).setTargetScale(1.2F);

        // Forwards to the four-argument ICurioItem onEquip overload with the slot's identifier,
        // index and wearer.
        onEquip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }

    @Deprecated
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        final PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        // Rebuilds the five onEquip modifiers with identical uuid, names, amounts and operations.
        // The two lists need to change together.
        ExAPI.playerAttributes(player).ifPresent(attributes -> {
            attributes.removeModifier(player, PlayerAttributes.SWIM_SPEED, new AttributeModifier(uuid, "swim_speed_bonus", 0.1D, AttributeModifier.Operation.MULTIPLY_TOTAL));
            attributes.removeModifier(player, PlayerAttributes.MELEE_DAMAGE, new AttributeModifier(uuid, "attack_reduction", -0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));
            attributes.removeModifier(player, PlayerAttributes.MOVEMENT_SPEED, new AttributeModifier(uuid, "speed_bonus", 0.2D, AttributeModifier.Operation.MULTIPLY_TOTAL));
            attributes.removeModifier(player, PlayerAttributes.LUCK, new AttributeModifier(uuid, "luck_bonus", 1D, AttributeModifier.Operation.ADDITION));
            attributes.removeModifier(player, PlayerAttributes.MAX_HEALTH, new AttributeModifier(uuid, "health_reduction", -0.5D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        });
        EventHandler.update(player);
        EventHandler.sync(player);
        // Restores the eight scale types set in onEquip.
        height.getScaleData(player).resetScale();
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
    public static void reduceDamageTaken(LivingHurtEvent event) {
        if (event.getEntityLiving() instanceof PlayerEntity) {
            DamageSource source = event.getSource();
            PlayerEntity player = (PlayerEntity) event.getEntityLiving();
            // Checked on every hurt event for every player, whatever slot holds the ring.
            boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.RING_OF_THE_GOBLINS.get(), player).isPresent();
            if (isEquipped) {
                if (source.func_76347_k() || source.func_94541_c()) {
                    event.setAmount(event.getAmount() * 0.5F);
                }
            }
        }
    }

    @Deprecated
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        // Same ordered seven-ring check as RING_OF_THE_FAIRIES.canEquip: it returns false at the
        // first worn ring found, this one included, so a second goblin ring is refused.
        Item FairyRing = Items.RING_OF_THE_FAIRIES.get().getItem();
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
                                    // With none of the seven worn, the slot's default Curios rule
                                    // decides.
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
