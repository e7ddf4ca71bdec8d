/*
 * A worn eye that keeps three effects on its wearer and raises the damage the wearer deals to
 * burning targets. On each curioTick call it tops up Effects.field_76426_n, LAVA_VISION and
 * HEAT_IMMUNITY, each for 200 ticks at amplifier 0 with both trailing flags false. A static hurt
 * handler, registered through the class-level subscriber annotation, adds 5 percent to
 * player-caused damage when the attacker wears the eye and the hurt entity is burning.
 */
package lordavio.items;

import com.github.alexthe666.alexsmobs.effect.AMEffectRegistry;

import java.util.List;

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

import sfiomn.legendarysurvivaloverhaul.registry.EffectRegistry;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FIRE_DRAGONS_EYE extends Item implements ICurioItem {

    public FIRE_DRAGONS_EYE(Properties properties) {
        super(properties);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        if (Screen.func_231173_s_()) {
            // Three keys are added in the order shift_4, shift_2, shift_3; the unshifted case adds
            // a single key.
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.fire_dragons_eye_shift_4"));
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.fire_dragons_eye_shift_2"));
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.fire_dragons_eye_shift_3"));
        }else {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.fire_dragons_eye"));
        }
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }



    @Override
    public void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
        PlayerEntity player = (PlayerEntity) livingEntity;

        // All effect work and the default tick run only when func_201670_d() returns false.
        if(!player.field_70170_p.func_201670_d()){
            boolean playerhasfireresistance = player.func_70644_a(Effects.field_76426_n);
            // Each effect is added only when absent, so a running one is not reset on every call;
            // once it expires, the next call restores it.
            if(!playerhasfireresistance){
                player.func_195064_c(new EffectInstance(Effects.field_76426_n, 200, 0, false, false));
            }
            boolean playerhaslavavision = player.func_70644_a(AMEffectRegistry.LAVA_VISION);
            if(!playerhaslavavision){
                player.func_195064_c(new EffectInstance(AMEffectRegistry.LAVA_VISION, 200, 0, false, false));
            }
            boolean playerhasheatresistance = player.func_70644_a(EffectRegistry.HEAT_IMMUNITY.get());
            if(!playerhasheatresistance){
                player.func_195064_c(new EffectInstance(EffectRegistry.HEAT_IMMUNITY.get(), 200, 0, false, false));
            }

            defaultInstance.curioTick(identifier, index, livingEntity);
        }
    }

    @SubscribeEvent
    @Deprecated
    public static void modifyDamageDealt(LivingHurtEvent event) {
        // Damage with no player source passes through unchanged.
        if (event.getSource().func_76346_g() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
            // The curio lookup runs for any player-caused hit, before the burning check.
            boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.FIRE_DRAGONS_EYE.get().getItem(), player).isPresent();
            LivingEntity target = event.getEntityLiving();
            // Read from the entity being hurt, not from the attacker.
            boolean targetisonfire = target.func_70027_ad();

            if(isEquipped){
                if (targetisonfire){
                    // Multiplies by 1.05: a 20-point hit on a burning target becomes 21, and a
                    // 4-point hit becomes 4.2.
                    event.setAmount(event.getAmount() * 1.05f);
                }
            }
        }

    }
}
