/*
 * A Curios accessory that, while worn, keeps two effects on its player, strips the CoFH chilled
 * effect and the Ice and Fire frozen state from them, and makes their attacks colder. Curios calls
 * curioTick while the item is worn. Two static Forge handlers, found through the class annotation,
 * work from the attacker's side: one raises damage against frozen targets, and the other may chill
 * the struck entity. The wearer can therefore chill others while being kept free of chill. Each
 * handler checks on its own whether the item is worn.
 */
package lordavio.itemtrait;

import cofh.core.CoFHCore;

import com.github.alexthe666.iceandfire.entity.props.FrozenProperties;

import icey.survivaloverhaul.registry.EffectRegistry;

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
public class ICE_DRAGONS_EYE extends Item implements ICurioItem {
    public ICE_DRAGONS_EYE(Properties properties) {
        super(properties);
    }

    /**
     * When Screen.func_231173_s_() is true, adds the four shift-suffixed keys; otherwise adds the
     * one summary key. Item's own lines follow.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {

        if (Screen.func_231173_s_()) {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.ice_dragons_eye_shift_1"));
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.ice_dragons_eye_shift_2"));
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.ice_dragons_eye_shift_3"));
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.ice_dragons_eye_shift_4"));
        } else {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.ice_dragons_eye"));
        }
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    /**
     * Assumes a player wearer. Effects are added only when absent, with no ambient flag and no
     * particles.
     */
    @Override
    @Deprecated
    public void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
        PlayerEntity player = ((PlayerEntity) livingEntity);
        if (!player.field_70170_p.func_201670_d()) {
            boolean playerhascoldresistance = player.func_70644_a(EffectRegistry.COLD_RESISTANCE.get());
            if (!playerhascoldresistance) {
                player.func_195064_c(new EffectInstance(EffectRegistry.COLD_RESISTANCE.get(), 200, 0, false, false));
            }
            boolean playerhasnightvision = player.func_70644_a(Effects.field_76439_r);
            if (!playerhasnightvision) {
                player.func_195064_c(new EffectInstance(Effects.field_76439_r, 300, 0, false, false));
            }
            //到时间补充，防止闪烁
            int duration = Objects.requireNonNull(player.func_70660_b(Effects.field_76439_r)).func_76459_b();
            // An effect the player already had is topped back up to 300 once it falls to 220, so
            // it cycles between those values. The requireNonNull above finds the effect because a
            // missing one was just added.
            if (playerhasnightvision && duration <= 220) {
                player.func_195064_c(new EffectInstance(Effects.field_76439_r, 300, 0, false, false));
            }
            // The chilled effect is looked up by its cofh_core id on each call. It is removed
            // outright when present, so any chill on the wearer lasts at most until the next tick.
            boolean playerhaschilled = player.func_70644_a(CoFHCore.EFFECTS.get("cofh_core", "chilled"));
            if (playerhaschilled) {
                player.func_195063_d(CoFHCore.EFFECTS.get("cofh_core", "chilled"));
            }
            // Setting the frozen time to 0 clears an Ice and Fire freeze on the wearer within the
            // same tick.
            if (FrozenProperties.isFrozen(player)) {
                FrozenProperties.setFrozenFor(player, 0);
            }
            defaultInstance.curioTick(identifier, index, livingEntity);
        }
    }

    /**
     * Applies when a player wearing this eye hits a target that FrozenProperties reports as
     * frozen. The amount then rises by 5%; for example, 20 becomes 21.
     */
    @SubscribeEvent
    @Deprecated
    public static void modifyDamageDealt(LivingHurtEvent event) {
        if (event.getSource().func_76346_g() instanceof PlayerEntity) {
            PlayerEntity player = ((PlayerEntity) event.getSource().func_76346_g());
            boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.ICE_DRAGONS_EYE.get().getItem(), player).isPresent();
            LivingEntity target = event.getEntityLiving();
            float damage = (float) (event.getAmount() * 1.05);
            boolean targetisfrozen = FrozenProperties.isFrozen(target);
            if (isEquipped && targetisfrozen) {
                event.setAmount(damage);
            }
        }
    }

    /**
     * Runs on both sides; only the server rolls and applies the chill, which reaches the client
     * from there.
     */
    @SubscribeEvent
    @Deprecated
    public static void onPlayerAttackEntity(AttackEntityEvent event) {
        PlayerEntity player = event.getPlayer();
        boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.ICE_DRAGONS_EYE.get().getItem(), player).isPresent();
        // nextFloat() gives a value in [0, 1), so > 0.8F passes about one hit in five. The equip
        // lookup above runs on both sides before this check. Only living targets receive the
        // chill, for 200 at amplifier 1.
        if (isEquipped && !player.field_70170_p.field_72995_K && field_77697_d.nextFloat() > 0.8F) {
            if (event.getTarget() instanceof LivingEntity) {
                LivingEntity target = ((LivingEntity) event.getTarget());
                target.func_195064_c(new EffectInstance(CoFHCore.EFFECTS.get("cofh_core", "chilled"), 200, 1));
            }
        }

    }
}
