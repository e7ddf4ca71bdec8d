/*
 * Makes a Curios item whose static LivingHurtEvent handler raises damage when the attacking player
 * wears it and player.func_70090_H() is true. Its tooltip shows a detailed or a short text
 * depending on Screen.func_231173_s_().
 */
package lordavio.itemtrait;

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
public class SEA_STONE extends Item implements ICurioItem {

    public SEA_STONE(Properties properties) {
        super(properties);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(final ItemStack stack, @Nullable final World worldIn, final List<ITextComponent> tooltip, final ITooltipFlag flagIn) {
        if (Screen.func_231173_s_()) {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.sea_stone_shift"));
        } else {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.sea_stone"));
        }
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    // Wearer deals 20% more damage while in water
    @SubscribeEvent
    @Deprecated
    public static void modifyDamageDealt(LivingHurtEvent event) {
        // The source's func_76346_g() entity must be a player; a null or non-player entity fails
        // instanceof and leaves the amount unchanged.
        if (event.getSource().func_76346_g() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
            boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.SEA_STONE.get().getItem(), player).isPresent();
            // Computed before the condition but written only when both checks hold. For example,
            // 5.0 damage becomes 6.0, calculated in double and then cast to float.
            float damage = (float) (event.getAmount() * 1.2);
            boolean playerisinwater = player.func_70090_H();
            if (isEquipped && playerisinwater) {
                event.setAmount(damage);
            }
        }
    }
}
