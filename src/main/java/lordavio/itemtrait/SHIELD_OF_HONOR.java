/*
 * Makes a Curios item that, on each curioTick where player.field_70170_p.func_201670_d() is false,
 * keeps a CarrotsLib "resilience" effect and a CoFH Core "explosion_resistance" effect on the
 * wearer. A static LivingHurtEvent handler separately looks up whether the item is worn and scales
 * incoming damage down by health band. The tooltip shows two detailed lines or one short line
 * depending on Screen.func_231173_s_().
 */
package lordavio.itemtrait;

import cofh.core.CoFHCore;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jwaresoftware.mcmods.lib.CarrotsLib;

import lordavio.init.Items;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SHIELD_OF_HONOR extends Item implements ICurioItem {

    public SHIELD_OF_HONOR(Properties properties) {
        super(properties);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(final ItemStack stack, @Nullable final World worldIn, final List<ITextComponent> tooltip, final ITooltipFlag flagIn) {
        if (Screen.func_231173_s_()) {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.shield_of_honor_shift_1"));
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.shield_of_honor_shift_2"));
        } else {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.shield_of_honor"));
        }
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    @Deprecated
    public void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
        // The cast is unchecked, so this hook assumes the wearer is a player.
        PlayerEntity player = ((PlayerEntity) livingEntity);
        if (!player.field_70170_p.func_201670_d()) {
            // requireNonNull throws NullPointerException if CarrotsLib returns no "resilience"
            // potion.
            Effect resilience = Objects.requireNonNull(CarrotsLib.ID.potion("resilience")).getEffect();
            boolean playerhasresilience = player.func_70644_a(resilience);
            // Applied only when absent, for 200 ticks at amplifier 0, with the two false flags
            // turning off the ambient and particle display. It is not refreshed while active, so
            // once it runs out the next tick adds a fresh 200-tick instance; the
            // explosion_resistance effect below follows the same pattern.
            if (!playerhasresilience) {
                player.func_195064_c(new EffectInstance(resilience, 200, 0, false, false));
            }
            Effect blastresistance = CoFHCore.EFFECTS.get("cofh_core", "explosion_resistance");
            boolean playerhasblastresistance = player.func_70644_a(blastresistance);
            if (!playerhasblastresistance) {
                player.func_195064_c(new EffectInstance(blastresistance, 200, 0, false, false));
            }
            // defaultInstance.curioTick is reached only on the branch where func_201670_d() is
            // false.
            defaultInstance.curioTick(identifier, index, livingEntity);
        }
    }

    // The lower the wearer's health, the more incoming damage is reduced
    @SubscribeEvent
    @Deprecated
    public static void reduceDamageTaken(LivingHurtEvent event) {
        if (event.getEntityLiving() instanceof PlayerEntity) {
            // Health is read when the event fires, so the band depends on health before this hit
            // lands.
            PlayerEntity player = (PlayerEntity) event.getEntityLiving();
            boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.SHIELD_OF_HONOR.get(), player).isPresent();
            if (isEquipped) {
                float maxhealth = player.func_110138_aP();
                float currenthealth = player.func_110143_aJ();
                float damage = event.getAmount();
                // Bands include their upper bound: above 75% of max there is no change, then ×0.9,
                // ×0.8 and ×0.7, and ×0.6 at or below 10%. With max 20 and current 8, 8 ≤ 10 and 8
                // > 5, so 10 damage becomes 8.
                if (currenthealth <= (maxhealth * 0.75) && currenthealth > (maxhealth * 0.5)) {
                    event.setAmount((float) (damage * 0.9));
                } else if (currenthealth <= (maxhealth * 0.5) && currenthealth > (maxhealth *  0.25)) {
                    event.setAmount((float) (damage * 0.8));
                } else if (currenthealth <= (maxhealth * 0.25) && currenthealth > (maxhealth * 0.1 )) {
                    event.setAmount((float) (damage * 0.7));
                } else if (currenthealth <= (maxhealth * 0.1)) {
                    event.setAmount((float) (damage * 0.6));
                }
            }
        }
    }
}
