/*
 * Defines a Curios amulet that, while worn, adds a flat 6 armor and 3 armor toughness through
 * PlayerEx attributes and turns away a second copy. Equipping applies both modifiers under the
 * shared uuid. Unequipping removes modifiers built with the same uuid, names and amounts. Both
 * paths then run EventHandler.update and sync before passing on to the four-argument Curios
 * callback. The tooltip puts two translated lines ahead of the base item's lines.
 */
package lordavio.items;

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
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Items;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AMULET_OF_VITALITY extends Item implements ICurioItem {
    public AMULET_OF_VITALITY(Item.Properties properties) {
        super(properties);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // Both lines are translation keys resolved when the tooltip is shown, and they are added
        // before the superclass call, so any base lines come after them.
        tooltip.add(new TranslationTextComponent("tooltip.lordavio.amulet_of_vitality_1"));
        tooltip.add(new TranslationTextComponent("tooltip.lordavio.amulet_of_vitality_2"));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    /**
     * The amulet's own UUID, apart from RHEffects.ironskin_uuid; a change here must keep apply and
     * remove using the same value.
     */
    public static final UUID uuid = UUID.fromString("00763cce-cff4-40b8-8447-3acbc596ec52");

    @Deprecated
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
        // The cast assumes the wearer is a PlayerEntity; a wearer of another type would throw
        // ClassCastException here.
        PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        // The modifiers are added only when ExAPI returns attribute data for this player, but
        // update and sync run either way. Both use ADDITION, so a player with 10 armor reaches 16
        // while the amulet is worn.
        ExAPI.playerAttributes(player).ifPresent(attributes -> {
            attributes.applyModifier(player, PlayerAttributes.ARMOR, new AttributeModifier(uuid, "armor_bonus", 6.0D, AttributeModifier.Operation.ADDITION));
            attributes.applyModifier(player, PlayerAttributes.ARMOR_TOUGHNESS, new AttributeModifier(uuid, "armor_toughness_bonus", 3.0D, AttributeModifier.Operation.ADDITION));
        });
        EventHandler.update(player);
        EventHandler.sync(player);
        onEquip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }

    @Deprecated
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        ExAPI.playerAttributes(player).ifPresent(attributes -> {
            // Removal builds fresh modifiers that match onEquip in uuid, name, amount and
            // operation, so any change on one side has to be made on the other as well.
            attributes.removeModifier(player, PlayerAttributes.ARMOR, new AttributeModifier(uuid, "armor_bonus", 6.0D, AttributeModifier.Operation.ADDITION));
            attributes.removeModifier(player, PlayerAttributes.ARMOR_TOUGHNESS, new AttributeModifier(uuid, "armor_toughness_bonus", 3.0D, AttributeModifier.Operation.ADDITION));
        });
        EventHandler.update(player);
        EventHandler.sync(player);
        onUnequip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }

    @Deprecated
    @Override
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        // Returns false while the wearer already has this amulet in any curio slot, so the bonus
        // cannot be applied twice; otherwise the slot's default rules decide.
        Item amulet = Items.AMULET_OF_VITALITY.get().getItem();
        boolean hasAmulet = CuriosApi.getCuriosHelper().findEquippedCurio(amulet, livingEntity).isPresent();
        if (hasAmulet) {
            return false;
        }

        return defaultInstance.canEquip(identifier, livingEntity);
    }
}
