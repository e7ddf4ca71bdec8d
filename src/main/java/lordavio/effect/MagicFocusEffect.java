/*
 * Defines an effect with empty tick hooks and a hurt-event handler that multiplies damage. It acts
 * when the func_76346_g entity passes func_70644_a for MAGIC_FOCUS, the func_76364_f entity is not
 * an AbstractArrowEntity, and the source reports func_82725_o or func_76352_a. The amplifier
 * chooses the factor.
 */
package lordavio.effect;

import java.util.Objects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MagicFocusEffect extends Effect {

    protected MagicFocusEffect(EffectType typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    public void func_76394_a(LivingEntity entity, int amplifier) {
    }

    public boolean func_76397_a(int duration, int amplifier) {
        return false;
    }

    @SubscribeEvent
    public static void modifyDamageDealt(LivingHurtEvent event) {
        if(event.getSource().func_76346_g() instanceof LivingEntity) {
            LivingEntity livingEntity = (LivingEntity) event.getSource().func_76346_g();
            // Because arrow hits are excluded, this handler and ArcheryEffect's never both scale
            // the same hit; either source flag alone is enough.
            if (livingEntity.func_70644_a(RHEffects.MAGIC_FOCUS.get()) && (!(event.getSource().func_76364_f() instanceof AbstractArrowEntity) && (event.getSource().func_82725_o() || event.getSource().func_76352_a()))){
                int amp = Objects.requireNonNull(livingEntity.func_70660_b(RHEffects.MAGIC_FOCUS.get())).func_76458_c();

                if (amp == 0) {
                    // Amp 0 turns 10 into 15, and amp 1 below turns it into 20.
                    float damage = event.getAmount() * 1.5F;
                    event.setAmount(damage);
                }
                else if (amp == 1) {
                    float damage = event.getAmount() * 2F;
                    event.setAmount(damage);
                }
                else {
                    // Here the factor is amp + 0.5, so amp 2 turns 10 into 25 and amp 3 turns it
                    // into 35.
                    float damage = event.getAmount() * ((amp + 1) - 0.5F);
                    event.setAmount(damage);
                }
            }
        }
    }
}
