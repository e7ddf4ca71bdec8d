/*
 * Raises the hurt amount when the damage source's func_76346_g entity is a LivingEntity holding
 * the projectile_strength effect and the source passes func_76352_a. The static handler receives
 * LivingHurtEvent from the Forge bus and picks a multiplier from that effect's amplifier; the
 * overridden func_76394_a is empty.
 */
package lordavio.effect;

import java.util.Objects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The FORGE bus setting is what delivers LivingHurtEvent to the static handler below.
 */
@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ProjectileStrengthEffect extends Effect {
    protected ProjectileStrengthEffect(EffectType typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    @Override
    public void func_76394_a(LivingEntity entity, int amplifier) {

    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return false;
    }

    @SubscribeEvent
    public static void modifyDamageDealtByArrow(LivingHurtEvent event) {
        if (event.getSource().func_76346_g() != null && event.getSource().func_76346_g() instanceof LivingEntity){
            LivingEntity livingEntity = (LivingEntity)event.getSource().func_76346_g();
            // Only while projectile_strength is registered as this class: the registered
            // ArcheryEffect scales the same arrow itself, and a second factor would stack on it.
            if (RHEffects.PROJECTILE_STRENGTH.get() instanceof ProjectileStrengthEffect
                    && livingEntity.func_70644_a(RHEffects.PROJECTILE_STRENGTH.get())
                    && event.getSource().func_76352_a()){
                // requireNonNull throws NullPointerException if func_70660_b returns null.
                int amp = Objects.requireNonNull(livingEntity
                        .func_70660_b(RHEffects.PROJECTILE_STRENGTH.get())).func_76458_c();
                // An amplifier of 0 gives a flat 25% bonus, so 8 damage becomes 10.
                if (amp < 1){
                    float damage = (float)(event.getAmount() * 1.25);
                    event.setAmount(damage);
                } else if (amp == 1){
                    float damage = (float)(event.getAmount() * 1.5);
                    event.setAmount(damage);
                } else {
                    // From amplifier 2 the factor is amp / 0.875 and grows linearly: 7 damage
                    // becomes 16 at amplifier 2 and 24 at amplifier 3.
                    float damage = (float)(event.getAmount() / 0.875 * amp);
                    event.setAmount(damage);
                }
            }
        }
    }
}
