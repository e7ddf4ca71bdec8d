/*
 * An equippable curio item that, while worn, strips hunger and poison from its player each tick.
 * It also makes that player's hits stronger against poisoned targets and gives those hits a chance
 * to poison. curioTick serves the wearer. The two static handlers, registered on the Forge event
 * bus through the class annotation, check on each event whether the attacking player has this item
 * equipped; the handlers share no state. The tooltip is built only on the client.
 */
package lordavio.itemtrait;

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
        // Three detail lines appear while Shift is held and one summary line otherwise, followed
        // by whatever the superclass adds.
        if (Screen.func_231173_s_()) {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.poison_stone_shift_1"));
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.poison_stone_shift_2"));
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.poison_stone_shift_3"));
        } else {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.poison_stone"));
        }
        super.func_77624_a (stack, worldIn, tooltip, flagIn);
    }

    @Deprecated
    @Override
    public void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
        PlayerEntity player = ((PlayerEntity) livingEntity);
        // Removal runs only on the server and is checked every tick, so hunger or poison from any
        // source is gone by the next tick.
        if(!player.field_70170_p.func_201670_d()) {
            //hunger immunity
            boolean playerhashunger = player.func_70644_a(Effects.field_76438_s);
            if (playerhashunger) { player.func_195063_d(Effects.field_76438_s); }
            //poison immunity
            boolean playerhaspoison = player.func_70644_a(Effects.field_76436_u);
            if (playerhaspoison) { player.func_195063_d(Effects.field_76436_u); }
            // Passes the tick on to the default curio behaviour.
            defaultInstance.curioTick(identifier, index, livingEntity);
        }

    }

    @Deprecated
    @SubscribeEvent
    public static void modifyDamageDealt(LivingHurtEvent event) {
        // Only hits whose ultimate source is a player count; a null source fails the instanceof
        // test.
        if(event.getSource().func_76346_g() instanceof PlayerEntity) {
            PlayerEntity player = ((PlayerEntity)event.getSource().func_76346_g());
            boolean isEquipped = (CuriosApi.getCuriosHelper()).findEquippedCurio(Items.POISON_STONE.get().getItem(), player).isPresent();
            LivingEntity target = event.getEntityLiving();
            // Multiplies by 1.3 but applies the result only when the stone is worn and the target
            // is poisoned, so 10 damage becomes 13.
            float damage = (float)(event.getAmount() * 1.3);
            boolean targethaspoison = target.func_70644_a(Effects.field_76436_u);
            if(isEquipped && targethaspoison) {
                event.setAmount(damage);
            }
        }
    }

    @Deprecated
    @SubscribeEvent
    public static void onPlayerAttackEntity(AttackEntityEvent event) {

        PlayerEntity player = event.getPlayer();
        boolean isEquipped = (CuriosApi.getCuriosHelper()).findEquippedCurio(Items.POISON_STONE.get().getItem(), player).isPresent();
        // A hit goes on only when the attacking player wears the stone, the target is living and
        // nextFloat rolls above 0.80, which is about one attack in five.
        if (isEquipped && (field_77697_d.nextFloat() > 0.80F) && event.getTarget() instanceof LivingEntity) {
            LivingEntity target = (LivingEntity) event.getTarget();
            // Applies poison at amplifier 1 (level II) for 100 ticks, five seconds. This is the
            // effect the hurt handler above checks for, so later hits on the same target get the
            // 1.3 boost.
            target.func_195064_c(new EffectInstance(Effects.field_76436_u, 100, 1));
        }
    }
}
