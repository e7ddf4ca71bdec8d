/*
 * Curio item that, while worn, removes the paralysis effect from ObjectManager and keeps CoFH
 * lightning_resistance and Effects.field_76439_r on the wearer. curioTick does this work only
 * where field_70170_p.func_201670_d() is false. The static LivingHurtEvent handler, registered on
 * the Forge bus by the class annotation, checks the attacking player's Curios slots on every hit.
 * When the eye is worn, the handler may paralyse the target, then scales the damage by a
 * multiplier built from the target's state.
 */
package lordavio.items;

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
    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
    {
        // When func_231173_s_() is true, four _shift lines are added in the order 2, 1, 3, 4
        // instead of the summary line; super adds its lines after them.
        if (Screen.func_231173_s_())
        {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.lightning_dragons_eye_shift_2"));
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.lightning_dragons_eye_shift_1"));
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.lightning_dragons_eye_shift_3"));
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.lightning_dragons_eye_shift_4"));
        }
        else {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.lightning_dragons_eye"));
        }
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    @Deprecated
    public void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
        PlayerEntity player = (PlayerEntity)livingEntity;
        if (!player.field_70170_p.func_201670_d()) {
            // The effect is fetched by name from ObjectManager on every tick rather than cached.
            EffectBase paralysis = ObjectManager.getEffect("paralysis");
            boolean playerhasparalysis = player.func_70644_a(paralysis);
            if (playerhasparalysis) {
                player.func_195063_d(paralysis);
            }

            boolean playerhaslightningresistance = player.func_70644_a(CoFHCore.EFFECTS.get("cofh_core", "lightning_resistance"));
            // Add-when-absent keeps a 200-tick, particle-free instance going; it is re-added on
            // the first tick it is missing.
            if (!playerhaslightningresistance) {
                player.func_195064_c(new EffectInstance(CoFHCore.EFFECTS.get("cofh_core", "lightning_resistance"), 200, 0, false, false));
            }

            // Effects.field_76439_r is handled in two steps: add a 300-tick instance if it is
            // absent, then top it up once it falls to 250 ticks, so the remaining time stays
            // between 250 and 300.
            boolean playerhasnightvision = player.func_70644_a(Effects.field_76439_r);
            if (!playerhasnightvision) {
                player.func_195064_c(new EffectInstance(Effects.field_76439_r, 300, 0, false, false));
            }
            // requireNonNull expects the instance checked or added just above to be found here,
            // and throws NullPointerException if the lookup returns null.
            int duration = Objects.requireNonNull(player.func_70660_b(Effects.field_76439_r)).func_76459_b();
            // Trace: the effect starts at 300 and counts down; on the tick it reads 250, a new
            // 300-tick instance is added. On the tick it was freshly added, playerhasnightvision
            // is false, so it is never added twice in one tick.
            if (playerhasnightvision && duration <= 250)
            {
                player.func_195064_c(new EffectInstance(Effects.field_76439_r, 300, 0, false, false));
            }
            defaultInstance.curioTick(identifier, index, livingEntity);
        }
    }
    @SubscribeEvent
    @Deprecated
    public static void modifyDamageDealt(LivingHurtEvent event) {
        if (event.getSource().func_76346_g() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
            boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.LIGHTNING_DRAGONS_EYE.get().getItem(), player).isPresent();
            LivingEntity target = event.getEntityLiving();
            // The multiplier starts at 1 and only grows, so equipped hits are never weakened.
            float multiplier = 1;
            if (isEquipped) {
                // nextFloat() above 0.8f happens about 20% of the time. The 200-tick paralysis at
                // amplifier 1 is applied before the damage is scaled, whether or not the target
                // already has it.
                if(field_77697_d.nextFloat() > 0.8f) {
                    EffectBase paralysis = ObjectManager.getEffect("paralysis");
                    target.func_195064_c(new EffectInstance(paralysis, 200, 1));
                }
                // Bonuses add rather than compound. A shocked target gives 1.05, the
                // func_226690_K_() world check alone gives 1.15, and both give 1.2, so 10 damage
                // becomes about 12.
                if (target.func_70644_a(CoFHCore.EFFECTS.get("shocked"))) {
                    multiplier = multiplier + 0.05f;
                }
                if (target.field_70170_p.func_226690_K_()) {
                    multiplier = multiplier + 0.15f;
                }
                // setAmount runs on every equipped hit, even when both checks fail and the
                // multiplier stays 1.
                event.setAmount(event.getAmount() * multiplier);
            }
        }
    }
}
