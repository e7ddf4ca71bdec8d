/*
 * Worn as a curio, this item quadruples the damage its wearer deals while below half health, and
 * it shows one of two tooltip texts. The class-level subscriber annotation lets Forge call the
 * static hurt handler for every damage event. The handler changes nothing unless the damage source
 * is a player wearing DRAGONS_RESOLVE.
 */
package lordavio.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Items;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DRAGONS_RESOLVE extends Item implements ICurioItem{

    public DRAGONS_RESOLVE(Properties properties) {
        super(properties);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // True selects the _shift translation key and false selects the plain one; in both cases
        // the inherited lines are appended after it.
        if (Screen.func_231173_s_()) {

        tooltip.add(new TranslationTextComponent("tooltip.lordavio.dragons_resolve_shift"));


        } else {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.dragons_resolve"));

        }
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    @SubscribeEvent
    public static void modifyDamageDealt(LivingHurtEvent event) {
        if (event.getSource().func_76346_g() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
            // The curio lookup runs for every player-caused hit, even when the health check will
            // rule out the bonus.
            boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.DRAGONS_RESOLVE.get().getItem(), player).isPresent();
            float maxhealth = player.func_110138_aP();
            float currenthealth = player.func_110143_aJ();
            // Computed before the checks, but used only when both checks pass.
            float damage = event.getAmount() * 4.0f;

            if(isEquipped){
                // Strictly below half: with maxhealth 20, a currenthealth of 9 turns a 5-point hit
                // into 20, while a currenthealth of 10 leaves it at 5.
                if (currenthealth < (maxhealth * 0.5)){
                    event.setAmount(damage);
                }
            }
        }

    }

}
