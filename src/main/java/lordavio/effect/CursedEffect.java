/*
 * Defines a harmful effect with empty tick hooks and a player-tick handler that strips effects. It
 * acts on a player who passes func_70644_a for CURSED and fails it for CoreReferences.PANACEA. For
 * such a player it removes each active instance whose effect returns true from func_188408_i. The
 * handler runs on every phase of every player tick, with no side check.
 */
package lordavio.effect;

import cofh.lib.util.references.CoreReferences;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CursedEffect extends Effect {

    protected CursedEffect(EffectType typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    public void func_76394_a(LivingEntity entity, int amplifier) {
    }

    public boolean func_76397_a(int duration, int amplifier) {
        return false;
    }

    // While cursed (and without panacea), beneficial effects are stripped from the player
    @SubscribeEvent
    public static void potionImmunityEvent(TickEvent.PlayerTickEvent event)
    {
        PlayerEntity player = event.player;
        // Iterates a copy so func_195063_d can remove entries from the player's own collection
        // without disturbing the loop.
        List<EffectInstance> potionEffects = new ArrayList<>(player.func_70651_bq());
        if (!potionEffects.isEmpty()) {
            for (EffectInstance currentEffect : potionEffects) {
                // The CURSED and PANACEA checks are repeated for each entry; while PANACEA is
                // present, nothing is removed.
                if (currentEffect != null && !player.func_70644_a(CoreReferences.PANACEA) && player.func_70644_a(RHEffects.CURSED.get()) && currentEffect.func_188419_a().func_188408_i())
                {
                    player.func_195063_d(currentEffect.func_188419_a());
                }
            }
        }
    }
}
