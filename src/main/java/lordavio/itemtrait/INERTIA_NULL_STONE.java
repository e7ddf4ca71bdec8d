/*
 * A Curios accessory that, while worn, gives a full knockback-resistance bonus through the
 * PlayerEx attribute API and cancels one kind of incoming attack. onEquip applies one modifier,
 * and onUnequip removes a modifier built from the same UUID, amount and operation. Both methods
 * then ask PlayerEx to update and sync the player. The static attack handler, registered through
 * the class annotation, checks the player's worn curios itself.
 */
package lordavio.itemtrait;

import com.github.clevernucleus.playerex.api.ExAPI;
import com.github.clevernucleus.playerex.api.attribute.PlayerAttributes;
import com.github.clevernucleus.playerex.init.EventHandler;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Items;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class INERTIA_NULL_STONE extends Item implements ICurioItem {

    public INERTIA_NULL_STONE(Properties properties) {
        super(properties);
    }

    /**
     * When Screen.func_231173_s_() is true, adds the _shift-suffixed key; otherwise adds the plain
     * key. Item's own lines follow.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {

        if (Screen.func_231173_s_()) {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.inertia_stone_null_shift"));
        } else {
            tooltip.add(new TranslationTextComponent("tooltip.lordavio.inertia_stone_null"));
        }
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    /**
     * Differs from GREATER_INERTIA_STONE.knockback_uuid only in its last digit. The two stones'
     * modifiers are therefore distinct, and removing one leaves the other in place.
     */
    public final static UUID knockback_uuid = UUID.fromString("554f3929-4193-4ae5-a4da-4b528a89ca32");

    /**
     * Adds a flat 1.0 to knockback resistance. Nothing is applied when ExAPI.playerAttributes is
     * empty, yet update and sync still run, and the older onEquip overload is called last.
     */
    @Override
    @Deprecated
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
        PlayerEntity player = ((PlayerEntity) slotContext.getWearer());
        // 给玩家加上击退抗性加成
        ExAPI.playerAttributes(player).ifPresent(
                attributes -> attributes.applyModifier(player, PlayerAttributes.KNOCKBACK_RESISTANCE,
                        new AttributeModifier(knockback_uuid, "knockack_resist_bonus", 1.0, AttributeModifier.Operation.ADDITION)));

        EventHandler.update(player);
        EventHandler.sync(player);

        onEquip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);

    }

    /**
     * Must build the same UUID, amount and operation as onEquip so that the bonus is taken off
     * again.
     */
    @Override
    @Deprecated
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        PlayerEntity player = ((PlayerEntity) slotContext.getWearer());

        ExAPI.playerAttributes(player).ifPresent(
                attributes -> attributes.removeModifier(player, PlayerAttributes.KNOCKBACK_RESISTANCE,
                        new AttributeModifier(knockback_uuid, "knockack_resist_bonus", 1.0, AttributeModifier.Operation.ADDITION)));

        EventHandler.update(player);
        EventHandler.sync(player);
        onUnequip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }

    /**
     * Uses LivingAttackEvent and cancels it, so a hit from DamageSource.field_76379_h, matched by
     * identity, is stopped before any damage is dealt to a player wearing the stone.
     * GREATER_INERTIA_STONE only halves that damage.
     */
    @SubscribeEvent
    @Deprecated
    public static void noFallDamage(LivingAttackEvent event){
        if (event.getEntityLiving() instanceof PlayerEntity) {
            PlayerEntity player = ((PlayerEntity) event.getEntityLiving());
            boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.INERTIA_NULL_STONE.get().getItem(), player).isPresent();
            if (isEquipped && event.getSource() == DamageSource.field_76379_h) {
                event.setCanceled(true);
            }
        }
    }
}
