/*
 * Defines a Curios trinket that doubles the damage a player deals while wearing it, once that
 * player is at or below a quarter of maximum health. The static hurt handler checks the entity
 * behind the damage source, not the victim. The tooltip chooses between two translated lines.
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
public class DRAGONS_RESOLVE extends Item implements ICurioItem
{
    public DRAGONS_RESOLVE(Item.Properties properties) {
        super(properties);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // Uses the key ending in _shift when Screen.func_231173_s_ returns true; both paths still
        // append the base item's lines.
        if (Screen.func_231173_s_()) {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.dragons_resolve_shift"));
        } else {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.dragons_resolve"));
        }
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    @Deprecated
    @SubscribeEvent
    public static void modifyDamageDealt(LivingHurtEvent event) {
        if (event.getSource().func_76346_g() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
            boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.DRAGONS_RESOLVE.get().getItem(), player).isPresent();
            float maxhealth = player.func_110138_aP();
            float currenthealth = player.func_110143_aJ();
            // The doubled value is computed for every player attacker but only written back when
            // both conditions below hold.
            float damage = event.getAmount() * 2.0f;


            // With max health 20 the cutoff is 5, so at 5 health a 6-damage hit becomes 12, while
            // at 5.5 health it stays 6.
            if (isEquipped && (currenthealth <= maxhealth * 0.25)) {
                event.setAmount(damage);
            }
        }
    }
}
