/*
 * Defines a curio ring that, while a player wears it, applies three MULTIPLY_TOTAL attribute
 * modifiers and sets Pehkui scales: 0.75 for body and hitbox, 0.85 for step height and 1.35 for
 * jump height. onUnequip takes back what onEquip added, matching it by the shared uuid. A static
 * LivingHurtEvent handler raises a wearer's damage by 20 percent against targets that carry the
 * bleed effect. canEquip limits the wearer to one ring from a set of seven.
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
public class RING_OF_THE_FAELES extends Item implements ICurioItem {

    public RING_OF_THE_FAELES(Properties properties) {

        super(properties);
    }


    /**
     * Adds one translated line, using the _shift key while Screen.func_231173_s_() returns true
     * and the plain key otherwise, then lets Item append its own lines.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        if (Screen.func_231173_s_()) {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_the_faeles_shift"));

        } else {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_the_faeles"));
        }

        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    /**
     * Generated once per class load, so it changes between runs; RING_OF_THE_FAIRIES has its own
     * separate random uuid.
     */
    public static final UUID uuid = UUID.randomUUID();

    /**
     * Instance aliases of Pehkui's shared scale types; getScaleData(player) returns that player's
     * own data for each one.
     */
    final ScaleType
            height = ScaleTypes.HEIGHT,
            width = ScaleTypes.WIDTH,
            hitboxHeight = ScaleTypes.HITBOX_HEIGHT,
            hitboxWidth = ScaleTypes.HITBOX_WIDTH,
            stepHeight = ScaleTypes.STEP_HEIGHT,
            jumpHeight = ScaleTypes.JUMP_HEIGHT;


    /**
     * The wearer is cast to PlayerEntity without a check, so only a player can wear this ring.
     */
    @Deprecated
    @Override
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {

        PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        // MULTIPLY_TOTAL multiplies the final value by one plus the amount, so 0.5 turns 4.0 into
        // 6.0 and 0.25 turns 0.1 into 0.125.
        player.func_110148_a(Attributes.field_233825_h_).func_233767_b_(new AttributeModifier(uuid, "attack_speed_bonus", 0.5D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        player.func_110148_a(ForgeMod.SWIM_SPEED.get()).func_233767_b_(new AttributeModifier(uuid, "swim_bonus", 0.5D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        player.func_110148_a(Attributes.field_233821_d_).func_233767_b_(new AttributeModifier(uuid, "speed_bonus", 0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));

        // Body and hitbox share one factor so the collision box keeps the drawn proportions; a
        // height of 1.8 becomes 1.35.
        height.getScaleData(player).setTargetScale(0.75f);
        width.getScaleData(player).setTargetScale(0.75f);
        hitboxHeight.getScaleData(player).setTargetScale(0.75f);
        hitboxWidth.getScaleData(player).setTargetScale(0.75f);
        stepHeight.getScaleData(player).setTargetScale(0.85f);
        jumpHeight.getScaleData(player).setTargetScale(1.35f);

        // Forwards to the four-argument onEquip overload with the slot's identifier, index and
        // wearer, after the ring's own changes.
        this.onEquip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }

    /**
     * Rebuilds each modifier with the same uuid, name, amount and operation to pass it to
     * func_111124_b, then resets all six scales that onEquip set.
     */
    @Deprecated
    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {


        PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        player.func_110148_a(Attributes.field_233825_h_).func_111124_b(new AttributeModifier(uuid, "attack_speed_bonus", 0.5D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        player.func_110148_a(ForgeMod.SWIM_SPEED.get()).func_111124_b(new AttributeModifier(uuid, "swim_bonus", 0.5D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        player.func_110148_a(Attributes.field_233821_d_).func_111124_b(new AttributeModifier(uuid, "speed_bonus", 0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL));

        height.getScaleData(player).resetScale();
        width.getScaleData(player).resetScale();
        hitboxHeight.getScaleData(player).resetScale();
        hitboxWidth.getScaleData(player).resetScale();
        stepHeight.getScaleData(player).resetScale();
        jumpHeight.getScaleData(player).resetScale();


        this.onUnequip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }


    /**
     * Runs for every LivingHurtEvent but changes the amount only when func_76346_g() is a player
     * wearing this ring and the hurt entity has bleed; for example, 10 becomes 12. Damage is
     * computed first and is discarded for any other hit.
     */
    @SubscribeEvent
    @Deprecated
    public static void modifyDamageDealt(LivingHurtEvent event) {
        if (event.getSource().func_76346_g() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
            LivingEntity target = event.getEntityLiving();
            // Looks the ring up through the registry object, since a static handler has no
            // instance of its own.
            boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.RING_OF_THE_FAELES.get().getItem(), player).isPresent();
            float damage = (float) (event.getAmount() * 1.2);
            EffectBase bleed = ObjectManager.getEffect("bleed");
            boolean targethasbleed = target.func_70644_a(bleed);
            if (isEquipped && targethasbleed) {
                event.setAmount(damage);
            }
        }
    }

    // Only one ring of this set can be worn at a time.
    @Deprecated
    @Override
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        // Stops at the first of the seven rings found on the entity. This ring is one of them, so
        // a second copy is refused. Only when none is found does defaultInstance decide, and the
        // stack is not consulted.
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
