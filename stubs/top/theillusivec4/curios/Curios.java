// Replacement for Curios, which no registry serves: the mod, which ticks each living entity's worn curios.
package top.theillusivec4.curios;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.common.CuriosHelper;

@Mod("curios")
@Mod.EventBusSubscriber(modid = "curios")
public class Curios {
    @SubscribeEvent
    public static void tick(LivingEvent.LivingUpdateEvent event) {
        LivingEntity livingEntity = event.getEntityLiving();
        ((CuriosHelper) CuriosApi.getCuriosHelper()).getCurios(livingEntity).forEach((id, stacks) -> {
            for (int i = 0; i < stacks.length; i++) {
                ItemStack stack = stacks[i];
                // Only ICurioItem items are ticked here; Curios ticks each stack's ICurio
                // capability and also fires equip and unequip changes.
                if (stack.func_77973_b() instanceof ICurioItem) {
                    ((ICurioItem) stack.func_77973_b()).curioTick(id, i, livingEntity, stack);
                }
            }
        });
    }
}
