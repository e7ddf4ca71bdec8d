/*
 * Curio item that, while worn, removes Effects.field_76438_s and Effects.field_76436_u from the
 * wearer and links the wearer's hits to field_76436_u on the target. curioTick strips the two
 * effects only where field_70170_p.func_201670_d() is false. Both static handlers are registered
 * on the Forge bus by the class annotation. The AttackEntityEvent handler may give the struck
 * entity field_76436_u, and the LivingHurtEvent handler raises damage against any target that
 * already has it. The handlers share no state; they meet only through that effect on the target.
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
public class POISON_STONE extends Item implements ICurioItem {
    public POISON_STONE(Properties properties) {
        super(properties);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // Three _shift lines replace the summary line when func_231173_s_() is true; super adds
        // its lines after these.
        if (Screen.func_231173_s_()) {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.poison_stone_shift_1"));
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.poison_stone_shift_2"));
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.poison_stone_shift_3"));
        }
        else {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.poison_stone"));
        }
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    @Deprecated
    public void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
        PlayerEntity player = (PlayerEntity)livingEntity;
        if (!player.field_70170_p.func_201670_d()) {
            // Both effects are removed on every tick they appear, so while the stone is worn
            // neither survives past the next curio tick, whatever its source or amplifier.
            boolean playerhashunger = player.func_70644_a(Effects.field_76438_s);
            if (playerhashunger) {
                player.func_195063_d(Effects.field_76438_s);
            }
            boolean playerhaspoison = player.func_70644_a(Effects.field_76436_u);
            if (playerhaspoison) {
                player.func_195063_d(Effects.field_76436_u);
            }
            defaultInstance.curioTick(identifier, index, livingEntity);
        }
    }

    @SubscribeEvent
    @Deprecated
    public static void modifyDamageDealt(LivingHurtEvent event) {
        if (event.getSource().func_76346_g() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
            boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.POISON_STONE.get().getItem(), player).isPresent();
            LivingEntity target = event.getEntityLiving();
            // The bonus is computed as a double and cast back to float, so 10 damage gives 13.0.
            // It is worked out for every player hit but applied only when the checks below pass.
            float damage = (float)(event.getAmount() * 1.3);
            boolean targethaspoison = target.func_70644_a(Effects.field_76436_u);
            // Both conditions must hold: the stone is worn, and the target already has
            // Effects.field_76436_u, whether from this stone or from any other source.
            if (isEquipped && targethaspoison) {
                event.setAmount(damage);
            }
        }
    }

    /**
     * Unlike the other handlers, this one has no world-side check and takes the player straight
     * from the event, so it runs wherever the event fires.
     */
    @SubscribeEvent
    public static void onPlayerAttackEntity(AttackEntityEvent event)
    {
        PlayerEntity player = event.getPlayer();
        boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.POISON_STONE.get().getItem(), player).isPresent();
        if (!isEquipped)
        {
            return;
        }
        // About 20% of attacks pass nextFloat() > 0.8f; targets that are not a LivingEntity are
        // skipped entirely.
        if (field_77697_d.nextFloat() > 0.8f && event.getTarget() instanceof LivingEntity)
        {
            LivingEntity target = (LivingEntity)event.getTarget();
            // 100 ticks at amplifier 1; this is the effect the LivingHurtEvent handler looks for
            // when it applies the 1.3 bonus.
            target.func_195064_c(new EffectInstance(Effects.field_76436_u, 100, 1));
        }
    }
}
