/*
 * Makes a Curios ring that, on each curioTick where player.field_70170_p.func_201670_d() is false,
 * strips the Effects.field_82731_v and Effects.field_76440_q effects from its wearer. Two static
 * Forge handlers look up the ring on each call. On an attack, one may put field_82731_v on a
 * living target; on a LivingHurtEvent from the wearer, the other heals them when the target has
 * that same effect. The first handler thus sets up what the second rewards. The tooltip shows
 * three detailed lines or one short line depending on Screen.func_231173_s_().
 */
package lordavio.itemtrait;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Items;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WITHER_RING extends Item implements ICurioItem {

    public WITHER_RING(Properties properties) {
        super(properties);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(final ItemStack stack, @Nullable final World worldIn, final List<ITextComponent> tooltip, final ITooltipFlag flagIn) {
        if (Screen.func_231173_s_()) {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.wither_ring_shift_1"));
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.wither_ring_shift_2"));
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.wither_ring_shift_3"));
        } else {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.wither_ring"));
        }
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    public void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
        // The cast is unchecked, so this hook assumes the wearer is a player.
        PlayerEntity player = ((PlayerEntity) livingEntity);
        if (!player.field_70170_p.func_201670_d()) {
            // Each effect is removed only if present, so either one put on the wearer is cleared
            // the next time this branch runs.
            boolean playerhaswither = player.func_70644_a(Effects.field_82731_v);
            if (playerhaswither) {
                player.func_195063_d(Effects.field_82731_v);
            }
            boolean playerhasblindess = player.func_70644_a(Effects.field_76440_q);
            if (playerhasblindess) {
                player.func_195063_d(Effects.field_76440_q);
            }
            defaultInstance.curioTick(identifier, index, livingEntity);
        }
    }

    // Heals the wearer by 10% of the damage dealt to withered targets
    @SubscribeEvent
    @Deprecated
    public static void healPerHit(LivingHurtEvent event) {
        // The attacker is the source's func_76346_g() entity; a null or non-player attacker skips
        // healing.
        Entity attacker = event.getSource().func_76346_g();
        if (attacker != null && attacker instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) attacker;
            boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.WITHER_RING.get().getItem(), player).isPresent();
            if (isEquipped) {
                LivingEntity target = event.getEntityLiving();
                float oldCurrentHealth = player.func_110143_aJ();
                // The heal is 10% of the amount at the moment this handler runs, and is computed
                // even when the target lacks the effect. For 8 damage with the wearer at 15
                // health, heal is 0.8 and health is set to 15.8.
                float heal = (float) (event.getAmount() * 0.1);
                float newCurrentHealth = oldCurrentHealth + heal;
                boolean targethaswither = target.func_70644_a(Effects.field_82731_v);
                if (targethaswither) {
                    // Sets an absolute value built from the health read above, not an increment
                    // applied to the wearer's health at this point.
                    player.func_70606_j(newCurrentHealth);
                }
            }
        }
    }

    @SubscribeEvent
    @Deprecated
    public static void onPlayerAttackEntity(AttackEntityEvent event) {
        PlayerEntity player = event.getPlayer();
        boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.WITHER_RING.get().getItem(), player).isPresent();
        // The random check passes when nextFloat() on field_77697_d exceeds 0.80F. The draw is
        // taken before the LivingEntity check, so it happens even for targets that fail that
        // check.
        if (isEquipped && field_77697_d.nextFloat() > 0.80F && event.getTarget() instanceof LivingEntity) {
            LivingEntity target = (LivingEntity) event.getTarget();
            // Lasts 200 ticks at amplifier 1; this is the effect healPerHit looks for on the
            // target.
            target.func_195064_c(new EffectInstance(Effects.field_82731_v, 200, 1));
        }
    }
}
