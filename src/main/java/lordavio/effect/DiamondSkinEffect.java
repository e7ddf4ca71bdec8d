/*
 * Declares a beneficial effect with an empty func_76394_a and a func_76397_a that returns false.
 * Its attribute modifier is attached where RHEffects registers it, and the class declares no event
 * handlers.
 */
package lordavio.effect;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DiamondSkinEffect extends Effect {

    protected DiamondSkinEffect(EffectType typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    public void func_76394_a(LivingEntity entity, int amplifier) {
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return false;
    }
}
