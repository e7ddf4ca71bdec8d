/*
 * Defines an effect with empty tick hooks and a static Forge-bus handler that scales hurt amounts.
 * Scaling happens only when three things hold: the source's func_76346_g entity is a LivingEntity
 * that passes func_70644_a for PROJECTILE_STRENGTH, func_76352_a is true, and func_76364_f is an
 * AbstractArrowEntity. The amplifier read from that entity picks the multiplier.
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
public class ArcheryEffect extends Effect {

    protected ArcheryEffect(EffectType typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    public void func_76394_a(LivingEntity entity, int amplifier) {
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // Returns false for every duration and amplifier.
        return false;
    }

    @SubscribeEvent
    public static void modifyDamageDealtByArrow(LivingHurtEvent event) {
        if(event.getSource().func_76346_g() instanceof LivingEntity) {
            LivingEntity livingEntity = (LivingEntity) event.getSource().func_76346_g();
            if (livingEntity.func_70644_a(RHEffects.PROJECTILE_STRENGTH.get()) && event.getSource().func_76352_a() && event.getSource().func_76364_f() instanceof AbstractArrowEntity) {
                // requireNonNull throws NullPointerException if func_70660_b yields null, even
                // though the check above passed.
                int amp = Objects.requireNonNull(livingEntity.func_70660_b(RHEffects.PROJECTILE_STRENGTH.get())).func_76458_c();

                if (amp == 0) {
                    // Amp 0 turns 10 damage into 12.5, and amp 1 below turns it into 15.
                    float damage = (float) (event.getAmount() * 1.25);
                    event.setAmount(damage);
                }
                else if (amp == 1) {
                    float damage = (float) (event.getAmount() * 1.5);
                    event.setAmount(damage);
                }
                else {
                    // For amp 2 and up the factor is amp / 0.875, so 10 becomes about 22.86 at amp
                    // 2 and about 34.29 at amp 3.
                    float damage = (float) ((event.getAmount() / 0.875) * amp);
                    event.setAmount(damage);
                }
            }
        }
    }
}
