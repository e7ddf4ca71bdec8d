/*
 * A Curios accessory item that, while worn, keeps a set of effects on its player and makes that
 * player's hits stronger against some targets. Curios calls curioTick while the item is worn, and
 * Forge finds the static hurt handler through the class annotation. The tick adds each effect only
 * when it is missing, and tops one of them up before it runs low. The hurt handler does not share
 * state with the tick; it checks the attacker's worn curios on its own.
 */
package lordavio.itemtrait;

import com.github.alexthe666.alexsmobs.effect.AMEffectRegistry;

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
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Items;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FIRE_DRAGONS_EYE extends Item implements ICurioItem {
    public FIRE_DRAGONS_EYE(Properties properties) {
        super(properties);
    }

    /**
     * Adds tooltip lines by translation key, then lets Item append its own lines after them. When
     * Screen.func_231173_s_() is true it adds the four shift-suffixed keys; otherwise it adds the
     * single summary key.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {

        if (Screen.func_231173_s_()) {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.fire_dragons_eye_shift_1"));
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.fire_dragons_eye_shift_2"));
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.fire_dragons_eye_shift_3"));
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.fire_dragons_eye_shift_4"));
        } else {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.fire_dragons_eye"));
        }
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    /**
     * Assumes the wearer is a player, because the cast below fails for any other entity. Each
     * effect is given with no ambient flag and no particles. An effect is added only when it is
     * absent, so one the player already has from elsewhere is left as it is.
     */
    @Override
    public void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
        PlayerEntity player = ((PlayerEntity) livingEntity);
        if (!player.field_70170_p.func_201670_d()) {
            boolean playerhasfireresistance = player.func_70644_a(Effects.field_76426_n);
            if (!playerhasfireresistance) {
                player.func_195064_c(new EffectInstance(Effects.field_76426_n, 200, 0, false, false));
            }
            boolean playerhasnightvision = player.func_70644_a(Effects.field_76439_r);
            if (!playerhasnightvision) {
                player.func_195064_c(new EffectInstance(Effects.field_76439_r, 300, 0, false, false));
            }
            //到时间补充，防止闪烁
            int duration = Objects.requireNonNull(player.func_70660_b(Effects.field_76439_r)).func_76459_b();
            // The requireNonNull above relies on the add before it: a missing effect has just been
            // given for 300, so the lookup finds it. Only an effect the player already had is
            // topped up here. With 300 as the new length and 220 as the floor, it runs down from
            // 300 to 220, is reset to 300, and never nears zero.
            if (playerhasnightvision && duration <= 220) {
                player.func_195064_c(new EffectInstance(Effects.field_76439_r, 300, 0, false, false));
            }
            boolean playerhaslavavision = player.func_70644_a(AMEffectRegistry.LAVA_VISION);
            if (!playerhaslavavision) {
                player.func_195064_c(new EffectInstance(AMEffectRegistry.LAVA_VISION, 200, 0, false, false));
            }
            // HEAT_RESISTANCE is a registry supplier, so get() is called both for the check and
            // for the new instance.
            boolean playerhasheatresistance = player.func_70644_a(EffectRegistry.HEAT_RESISTANCE.get());
            if (!playerhasheatresistance) {
                player.func_195064_c(new EffectInstance(EffectRegistry.HEAT_RESISTANCE.get(), 200, 0, false, false));
            }
            // Passes on to the Curios default instance's curioTick, using the older signature that
            // takes no stack, after the effects have been handled.
            defaultInstance.curioTick(identifier, index, livingEntity);
        }
    }

    /**
     * Static, so the class-level subscriber annotation registers it on the Forge bus. It considers
     * only hits where the source's func_76346_g entity is a player. The 5% boost applies when that
     * player wears this item and the hurt entity's func_70027_ad is true; for example, 10 becomes
     * 10.5.
     */
    @SubscribeEvent
    @Deprecated
    public static void modifyDamageDealt(LivingHurtEvent event) {
        if (event.getSource().func_76346_g() instanceof PlayerEntity) {
            PlayerEntity player = ((PlayerEntity) event.getSource().func_76346_g());
            boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.FIRE_DRAGONS_EYE.get().getItem(), player).isPresent();
            LivingEntity target = event.getEntityLiving();
            // Worked out for every hit by a player, but written back only when both conditions
            // below hold.
            float damage = (float) (event.getAmount() * 1.05);
            boolean targetisonfire = target.func_70027_ad();
            if (isEquipped && targetisonfire) {
                event.setAmount(damage);
            }
        }
    }
}
