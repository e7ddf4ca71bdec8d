/*
 * Curio item that, while worn, keeps COLD_IMMUNITY on the wearer, strips the CoFH chilled effect
 * and any FrozenProperties freeze, and lets the wearer's hits chill their targets. curioTick does
 * the per-tick work only where field_70170_p.func_201670_d() is false. The static LivingHurtEvent
 * handler is registered on the Forge bus by the class annotation. On each hit it asks the Curios
 * helper whether the attacking player wears the item registered as Items.ICE_DRAGONS_EYE. The two
 * paths share no state of their own.
 */
package lordavio.items;

import cofh.core.CoFHCore;

import com.github.alexthe666.iceandfire.entity.props.FrozenProperties;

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
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Items;

import sfiomn.legendarysurvivaloverhaul.registry.EffectRegistry;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ICE_DRAGONS_EYE extends Item implements ICurioItem {
    public ICE_DRAGONS_EYE(Properties properties) {
        super(properties);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
    {
        // When func_231173_s_() is true, the three _shift keys (numbered 2 to 4) replace the
        // single summary line. The super call runs last either way, so anything it adds appears
        // below these lines.
        if (Screen.func_231173_s_())
        {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.ice_dragons_eye_shift_2"));
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.ice_dragons_eye_shift_3"));
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.ice_dragons_eye_shift_4"));
        }
        else {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.ice_dragons_eye"));
        }
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    @Deprecated
    public void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
        // The wearer must be a PlayerEntity; the cast is unchecked and throws ClassCastException
        // for any other wearer.
        PlayerEntity player = (PlayerEntity)livingEntity;
        // All effect changes, and the default Curios tick at the end, happen only when this world
        // check is false; otherwise the method does nothing.
        if (!player.field_70170_p.func_201670_d()) {

            boolean playerhascoldresistance = player.func_70644_a(EffectRegistry.COLD_IMMUNITY.get());
            // Adding only when absent keeps one 200-tick instance (amplifier 0, both flags false)
            // rolling: it is re-added on the first tick it is missing, and it lasts at most 200
            // ticks after the eye comes off.
            if (!playerhascoldresistance) {
                player.func_195064_c(new EffectInstance(EffectRegistry.COLD_IMMUNITY.get(), 200, 0, false, false));
            }

            // Chilled is looked up by namespace and path in the CoFH effect registry on every
            // tick. While the eye is worn it is removed on each tick it shows up, whatever its
            // source.
            boolean playerhaschilled = player.func_70644_a(CoFHCore.EFFECTS.get("cofh_core", "chilled"));
            if (playerhaschilled) {
                player.func_195063_d(CoFHCore.EFFECTS.get("cofh_core", "chilled"));
            }

            // A zero freeze time ends any freeze that FrozenProperties tracks for the player.
            if (FrozenProperties.isFrozen(player)) {
                FrozenProperties.setFrozenFor(player, 0);
            }
            defaultInstance.curioTick(identifier, index, livingEntity);
        }
    }

    @SubscribeEvent
    @Deprecated
    public static void modifyDamageDealt(LivingHurtEvent event) {
        // Only hits whose func_76346_g() entity is a player count; a null or non-player attacker
        // fails the instanceof test and leaves the event untouched.
        if (event.getSource().func_76346_g() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
            boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.ICE_DRAGONS_EYE.get().getItem(), player).isPresent();
            LivingEntity target = event.getEntityLiving();
            // nextFloat() is uniform in [0, 1), so below 0.7f passes about 70% of equipped hits.
            // The target is then chilled for 300 ticks at amplifier 3, and the damage amount
            // itself is left unchanged.
            if (isEquipped && field_77697_d.nextFloat() < 0.7f) {
                target.func_195064_c(new EffectInstance(CoFHCore.EFFECTS.get("cofh_core", "chilled"), 300, 3));
            }
        }
    }
}
