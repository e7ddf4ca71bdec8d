/*
 * An equippable curio item that, while worn, keeps its player free of paralysis and supplied with
 * lightning resistance and night vision, and strengthens that player's attacks on living targets.
 * The three entry points share no state. curioTick runs for the wearer each tick. The two static
 * handlers are registered on the Forge event bus through the class annotation, and on every hurt
 * or attack event they look up whether the player involved has this item equipped. The tooltip
 * method runs only on the client.
 */
package lordavio.itemtrait;

import cofh.core.CoFHCore;

import com.lycanitesmobs.ObjectManager;
import com.lycanitesmobs.core.EffectBase;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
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
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Items;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class LIGHTNING_DRAGONS_EYE extends Item implements ICurioItem {

    public LIGHTNING_DRAGONS_EYE(Properties properties) {
        super(properties);
    }

    /**
     * Shows four detail lines while Shift is held and one summary line otherwise; the superclass
     * lines are appended after these in both cases.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        if (Screen.func_231173_s_()) {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.lightning_dragons_eye_shift_1"));
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.lightning_dragons_eye_shift_2"));
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.lightning_dragons_eye_shift_3"));
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.lightning_dragons_eye_shift_4"));
        } else {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.lightning_dragons_eye"));
        }
        super.func_77624_a (stack, worldIn, tooltip, flagIn);
    }

    @Deprecated
    @Override
    public void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
        PlayerEntity player = ((PlayerEntity) livingEntity);
        // Effects are added and removed only on the server side, which passes the changes on to
        // the client.
        if(!player.field_70170_p.func_201670_d()) {
            //paralysis immunity
            EffectBase paralysis = ObjectManager.getEffect("paralysis");
            boolean playerhasparalysis = player.func_70644_a(paralysis);
            if (playerhasparalysis) { player.func_195063_d(paralysis); }
            //lightning resistance
            boolean playerhaslightningresistance = player.func_70644_a(CoFHCore.EFFECTS.get("cofh_core", "lightning_resistance"));
            // Lightning resistance lasts 200 ticks (10 seconds) at level I, with ambient and
            // particles off. It is added only when absent, so a running instance is left alone
            // until it expires and is then renewed on a later tick while the eye is worn.
            if (!playerhaslightningresistance) { player.func_195064_c(new EffectInstance(CoFHCore.EFFECTS.get("cofh_core", "lightning_resistance"), 200, 0, false, false)); }
            //night vision
            boolean playerhasnightvision = player.func_70644_a(Effects.field_76439_r);
            // Night vision starts at 300 ticks. This step must come before the duration read
            // below, because that read throws when the effect is missing.
            if(!playerhasnightvision) { player.func_195064_c(new EffectInstance(Effects.field_76439_r, 300, 0, false, false)); }
            //refresh night vision before it runs low
            int duration = Objects.requireNonNull(player.func_70660_b(Effects.field_76439_r)).func_76459_b();
            // Only an instance that was already running is refreshed, once it has 220 ticks or
            // fewer left, back to 300. This keeps it above 200 ticks, below which the game makes
            // night vision flicker. Example: an instance at 300 counts down to 220 after 80 ticks
            // and is then reset to 300.
            if(playerhasnightvision && (duration <= 220)) { player.func_195064_c(new EffectInstance(Effects.field_76439_r, 300, 0, false, false)); }
            // Hands the tick on to the default curio behaviour once the effects are set.
            defaultInstance.curioTick(identifier, index, livingEntity);
    }

    }

    @Deprecated
    @SubscribeEvent
    public static void modifyDamageDealt(LivingHurtEvent event) {
        // Only damage whose ultimate source is a player is considered; a null source fails the
        // instanceof test.
        if(event.getSource().func_76346_g() instanceof PlayerEntity) {
            PlayerEntity player = ((PlayerEntity)event.getSource().func_76346_g());
            boolean isEquipped = (CuriosApi.getCuriosHelper()).findEquippedCurio(Items.LIGHTNING_DRAGONS_EYE.get().getItem(), player).isPresent();
            LivingEntity target = event.getEntityLiving();
            // The raised amount is computed for every player hit but applied only when the eye is
            // worn and the target is shocked, so 10 damage becomes 10.5.
            float damage = (float)(event.getAmount() * 1.05);
            boolean targetisshocked = target.func_70644_a(CoFHCore.EFFECTS.get("cofh_core", "shocked"));
            if(isEquipped && targetisshocked) {
                event.setAmount(damage);
            }
        }
    }

    @Deprecated
    @SubscribeEvent
    public static void onPlayerAttackEntity(AttackEntityEvent event) {

        PlayerEntity player = event.getPlayer();
        boolean isEquipped = (CuriosApi.getCuriosHelper()).findEquippedCurio(Items.LIGHTNING_DRAGONS_EYE.get().getItem(), player).isPresent();
        // nextFloat() is in [0,1), so above 0.80 gives about a 20% chance per attack, rolled on
        // the server only, which sends the effect on to the client.
        if (isEquipped && !player.field_70170_p.field_72995_K && ( field_77697_d.nextFloat() > 0.80F ) && event.getTarget() instanceof LivingEntity) {
            EffectBase paralysis = ObjectManager.getEffect("paralysis");
            LivingEntity target = (LivingEntity) event.getTarget();
            // Paralysis is applied for 200 ticks at amplifier 1, which is level II.
            target.func_195064_c(new EffectInstance(paralysis, 200, 1));
        }
    }
}
