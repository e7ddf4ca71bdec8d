/*
 * Defines a harmful effect with empty tick hooks and four overloaded handlers that block
 * interaction while the subject passes func_70644_a for PANIC. Right-click-item and
 * right-click-block events get a FAIL result and are cancelled. Right-click-empty events only get
 * the FAIL result. Item-use events are cancelled without a result.
 */
package lordavio.effect;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.util.ActionResultType;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PanicEffect extends Effect {

    protected PanicEffect(EffectType typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    public void func_76394_a(LivingEntity entity, int amplifier) {
    }

    public boolean func_76397_a(int duration, int amplifier) {
        return false;
    }

    @SubscribeEvent
    public static void cancel(PlayerInteractEvent.RightClickItem event) {
        if (event.getPlayer().func_70644_a(RHEffects.PANIC.get())) {
            // FAIL is set before cancelling so that the cancelled interaction reports a failed
            // result.
            event.setCancellationResult(ActionResultType.FAIL);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void cancel(PlayerInteractEvent.RightClickBlock event) {
        if (event.getPlayer().func_70644_a(RHEffects.PANIC.get())) {
            event.setCancellationResult(ActionResultType.FAIL);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void cancel(PlayerInteractEvent.RightClickEmpty event) {
        if (event.getPlayer().func_70644_a(RHEffects.PANIC.get())) {
            // Only the result is set here; the event itself is left running.
            event.setCancellationResult(ActionResultType.FAIL);
            //No Canceled method
        }
    }

    @SubscribeEvent
    public static void cancel(LivingEntityUseItemEvent event) {
        // Checks the living entity rather than a player, so non-player users of items are blocked
        // too.
        if (event.getEntityLiving().func_70644_a(RHEffects.PANIC.get())) {
            event.setCanceled(true);
        }
    }
}
