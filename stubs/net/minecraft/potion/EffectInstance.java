// Stand-in for Minecraft (not rebuilt): an effect with its duration (ticks) and amplifier.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;

public class EffectInstance {
    private final Effect effect;
    private int duration;
    private int amplifier;
    private final boolean showParticles;

    public EffectInstance(Effect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public EffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this(effect, duration, amplifier, ambient, showParticles, showParticles);
    }

    public EffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.showParticles = showParticles;
    }

    public Effect func_188419_a() {
        return effect;
    }

    public int func_76459_b() {
        return duration;
    }

    public int func_76458_c() {
        return amplifier;
    }

    public boolean func_188418_e() {
        return showParticles;
    }

    /** Takes over a stronger amplifier, or a longer duration at the same amplifier; says whether anything changed. */
    public boolean func_199308_a(EffectInstance other) {
        if (other.amplifier > amplifier || other.amplifier == amplifier && other.duration > duration) {
            amplifier = other.amplifier;
            duration = other.duration;
            return true;
        }
        return false;
    }

    /** One tick: performs the effect when it is ready, counts the duration down; false once it has run out. */
    public boolean func_76455_a(LivingEntity entity) {
        if (duration > 0) {
            if (effect.func_76397_a(duration, amplifier)) {
                effect.func_76394_a(entity, amplifier);
            }
            duration--;
        }
        return duration > 0;
    }
}
