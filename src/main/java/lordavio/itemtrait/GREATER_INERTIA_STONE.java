/*
 * A Curios accessory that, while worn, grants movement-speed and knockback-resistance bonuses
 * through the PlayerEx attribute API, keeps an effect up on each tick, and halves one kind of
 * damage. onEquip and onUnequip work as a pair. The modifiers removed on unequip are built with
 * the same UUIDs, amounts and operations as those applied on equip, so the two must be changed
 * together. After each change, PlayerEx is asked to update and sync the player. The static hurt
 * handler checks the player's worn curios on its own.
 */
package lordavio.itemtrait;

import com.github.clevernucleus.playerex.api.ExAPI;
import com.github.clevernucleus.playerex.api.attribute.PlayerAttributes;
import com.github.clevernucleus.playerex.init.EventHandler;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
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
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GREATER_INERTIA_STONE extends Item implements ICurioItem {

    public GREATER_INERTIA_STONE(Properties properties) {
        super(properties);
    }

    /**
     * Adds the four numbered tooltip keys in order on every call, ahead of Item's own lines.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {

        tooltip.add(new TranslationTextComponent("tooltip.lordavio.greater_inertia_stone_1"));
        tooltip.add(new TranslationTextComponent("tooltip.lordavio.greater_inertia_stone_2"));
        tooltip.add(new TranslationTextComponent("tooltip.lordavio.greater_inertia_stone_3"));
        tooltip.add(new TranslationTextComponent("tooltip.lordavio.greater_inertia_stone_4"));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    /**
     * Fixed UUIDs identify this item's modifiers, so onUnequip removes exactly what onEquip added.
     * knockback_uuid differs from INERTIA_NULL_STONE's only in its last digit, so the two stones'
     * bonuses stay separate when both are worn.
     */
    public final static UUID uuid = UUID.fromString("bb119f93-92d6-4c30-9449-4c3d5f75487b");
    public final static UUID knockback_uuid = UUID.fromString("554f3929-4193-4ae5-a4da-4b528a89ca33");

    /**
     * Assumes a player wearer. The effect is given for 40 at amplifier 1, marked ambient and with
     * no particles. It is re-added only once it is absent, so it lapses and is renewed rather than
     * topped up early.
     */
    @Override
    @Deprecated
    public void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
        PlayerEntity player = ((PlayerEntity) livingEntity);
        if (!player.field_70170_p.func_201670_d()) {
            boolean playerhasJumpBoost = player.func_70644_a(Effects.field_76430_j);
            if (!playerhasJumpBoost) {
                player.func_195064_c(new EffectInstance(Effects.field_76430_j, 40, 1, true, false));
            }
            defaultInstance.curioTick(identifier, index, livingEntity);
        }
    }

    /**
     * Speed uses MULTIPLY_TOTAL, so 0.5 scales the final value by 1.5; for example, a speed of 0.1
     * becomes 0.15. Knockback resistance gets a flat 0.25 added. Nothing is applied when
     * ExAPI.playerAttributes is empty, but update and sync still run.
     */
    @Override
    @Deprecated
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
        PlayerEntity player = ((PlayerEntity) slotContext.getWearer());
        // 给玩家加上移动速度加成。移动速度加成为50%
        ExAPI.playerAttributes(player).ifPresent(attributes -> {
            attributes.applyModifier(player, PlayerAttributes.MOVEMENT_SPEED,
                    new AttributeModifier(uuid, "speed_bonus", 0.5, AttributeModifier.Operation.MULTIPLY_TOTAL));
            attributes.applyModifier(player, PlayerAttributes.KNOCKBACK_RESISTANCE,
                    new AttributeModifier(knockback_uuid, "knockack_resist_bonus", 0.25, AttributeModifier.Operation.ADDITION));
        });

        EventHandler.update(player);
        EventHandler.sync(player);

        // Then calls the older onEquip overload with the slot's identifier, index and wearer, so
        // that overload's handling still runs.
        onEquip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);

    }

    /**
     * Mirrors onEquip. Changing any amount, operation or UUID in one method without the other
     * would leave a modifier on the player after unequipping.
     */
    @Override
    @Deprecated
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        PlayerEntity player = ((PlayerEntity) slotContext.getWearer());
        ExAPI.playerAttributes(player).ifPresent(attributes -> {
            attributes.removeModifier(player, PlayerAttributes.MOVEMENT_SPEED,
                    new AttributeModifier(uuid, "speed_bonus", 0.5, AttributeModifier.Operation.MULTIPLY_TOTAL));
            attributes.removeModifier(player, PlayerAttributes.KNOCKBACK_RESISTANCE,
                    new AttributeModifier(knockback_uuid, "knockack_resist_bonus", 0.25, AttributeModifier.Operation.ADDITION));
        });

        EventHandler.update(player);
        EventHandler.sync(player);
        onUnequip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }

    /**
     * Acts only when the hurt entity is a player wearing this stone and the source is the exact
     * DamageSource.field_76379_h instance, compared by identity. In that case the amount is
     * halved; for example, 7 becomes 3.5.
     */
    @SubscribeEvent
    @Deprecated
    public static void modifyFallDamageTaken(LivingHurtEvent event) {
        if (event.getEntityLiving() instanceof PlayerEntity) {
            PlayerEntity player = ((PlayerEntity) event.getEntityLiving());
            boolean isEquipped = CuriosApi.getCuriosHelper().findEquippedCurio(Items.GREATER_INERTIA_STONE.get().getItem(), player).isPresent();
            float damage = (float) (event.getAmount() * 0.5);
            if (isEquipped && event.getSource() == DamageSource.field_76379_h) {
                event.setAmount(damage);
            }
        }
    }
}
