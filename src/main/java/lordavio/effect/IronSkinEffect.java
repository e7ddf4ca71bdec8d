/*
 * Declares an effect with an empty func_76394_a and a func_76397_a that returns false; RHEffects
 * attaches its attribute modifier at registration.
 */
package lordavio.effect;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class IronSkinEffect extends Effect {

    protected IronSkinEffect(EffectType typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    public void func_76394_a(LivingEntity entity, int amplifier) {
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return false;
    }
}
