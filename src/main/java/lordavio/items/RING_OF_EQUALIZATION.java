/*
 * Grants a temperature-immunity effect, taken from the survival overhaul's effect registry, while
 * the ring is worn. The ring also has a glint, a tooltip that changes with the shift key, and a
 * one-per-wearer rule. On each server tick the effect is refreshed if it is missing. The tooltip
 * switches to a longer text while shift is held, and canEquip refuses when the wearer already has
 * this ring.
 */
package lordavio.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sfiomn.legendarysurvivaloverhaul.registry.EffectRegistry;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class RING_OF_EQUALIZATION extends Item implements ICurioItem {
    public RING_OF_EQUALIZATION(Properties properties) {
        super(properties);
    }




    /**
     * Returns true for every stack, so the ring always shows the enchanted glint.
     */
    @Override
    public boolean func_77636_d(ItemStack stack) {
        return true;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip,
                             ITooltipFlag flagIn) {
        // Shows either the shift text or the normal text, never both; the base tooltip lines
        // follow either way.
        if (Screen.func_231173_s_()) {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_e_shift"));
        } else {

            tooltip.add(new TranslationTextComponent("tooltip.lordavio.ring_of_e"));
        }
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }


    @Override
    public void curioTick(String identifier, int index, LivingEntity livingEntity,
                          ItemStack stack) {


        // A wearer that is not a player makes this cast throw ClassCastException.
        PlayerEntity player = (PlayerEntity) livingEntity;

        // Only server ticks apply the effect and run the default curio tick.
        if (!player.field_70170_p.func_201670_d()) {
            boolean playerhasTemperatureImmunity = player.func_70644_a(EffectRegistry.TEMPERATURE_IMMUNITY.get());
            if (!playerhasTemperatureImmunity){
                // The effect lasts 100 ticks at amplifier 0, with ambient and particles off, and
                // is re-added on the next server tick on which it is absent.
                player.func_195064_c(new EffectInstance(EffectRegistry.TEMPERATURE_IMMUNITY.get(), 100, 0, false, false));
            }
            defaultInstance.curioTick(identifier, index, livingEntity);
        }
    }
    @Deprecated
    @Override
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        // Matches on this instance rather than on a registry lookup, so the check holds for
        // whatever item this ring is registered as.
        Item item = this;
        boolean hasitem = CuriosApi.getCuriosHelper().findEquippedCurio(item, livingEntity).isPresent();
        if (hasitem) {
            return false;
        }
        return defaultInstance.canEquip(identifier, livingEntity);

    }


}
