/*
 * A curio item that applies MULTIPLY_TOTAL modifiers to two attributes, Attributes.field_233821_d_
 * and field_233825_h_, both under one class-wide UUID. On equip each gets 0.15, or 0.30 when more
 * than one copy is found in the wearer's curios, replacing any earlier modifier of that UUID. On
 * unequip both are removed, and the 0.15 pair is re-added while a copy is still found. Each
 * handler ends by calling the older ICurioItem overload.
 */
package lordavio.items;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AMULET_OF_DEXTERITY extends Item implements ICurioItem {
    public AMULET_OF_DEXTERITY(Properties properties) {super(properties);}

    @Override @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        tooltip.add(new TranslationTextComponent("tooltip.lordavio.amulet_of_dexterity_1"));
        tooltip.add(new TranslationTextComponent("tooltip.lordavio.amulet_of_dexterity_2"));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    /**
     * Generated once per class load, so it changes between launches. It is the only key used to
     * find and remove this item's modifiers on either attribute.
     */
    public static final UUID uuid = UUID.randomUUID();

    @Override
    @Deprecated
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) { // speed increase
        // The cast assumes the wearer is a PlayerEntity; any other wearer throws
        // ClassCastException.
        PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        Item amulet = this.getItem();
        ModifiableAttributeInstance attribute = player.func_110148_a(Attributes.field_233821_d_);
        AttributeModifier modifier = new AttributeModifier(uuid, "speed_bonus", 0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);

        ModifiableAttributeInstance attribute2 = player.func_110148_a(Attributes.field_233825_h_);
        // The same UUID can serve both modifiers because each one lives on a separate attribute
        // instance.
        AttributeModifier modifier2 = new AttributeModifier(uuid, "atk_speed_bonus", 0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);

        // With MULTIPLY_TOTAL, a value of 0.1 becomes 0.115 with one copy, or 0.13 with 0.30 when
        // more than one copy is found.
        boolean has2 = CuriosApi.getCuriosHelper().findCurios(player, amulet).size() > 1;
        if (has2) {
            modifier = new AttributeModifier(uuid, "speed_bonus_+", 0.30, AttributeModifier.Operation.MULTIPLY_TOTAL);
            modifier2 = new AttributeModifier(uuid, "atk_speed_bonus_+", 0.30, AttributeModifier.Operation.MULTIPLY_TOTAL);
        }
        // Clearing the UUID first leaves one modifier per attribute, so the 0.30 version replaces
        // the 0.15 one instead of stacking with it.
        if (attribute != null && attribute.func_180374_a(modifier)) {
            attribute.func_188479_b(uuid);
            attribute.func_233767_b_(modifier);
        } else if (attribute != null) {
            attribute.func_233767_b_(modifier);
        }

        // The second attribute is handled on its own, so a null first attribute does not stop it
        // from being modified.
        if (attribute2 != null && attribute2.func_180374_a(modifier2)) {
            attribute2.func_188479_b(uuid);
            attribute2.func_233767_b_(modifier2);
        } else if (attribute2 != null) {
            attribute2.func_233767_b_(modifier2);
        }
        this.onEquip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }

    @Override
    @Deprecated
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        Item amulet = this.getItem();
        ModifiableAttributeInstance attribute = player.func_110148_a(Attributes.field_233821_d_);
        AttributeModifier modifier = new AttributeModifier(uuid, "speed_bonus", 0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);

        ModifiableAttributeInstance attribute2 = player.func_110148_a(Attributes.field_233825_h_);
        AttributeModifier modifier2 = new AttributeModifier(uuid, "atk_speed_bonus", 0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);

        // Unlike equip, if either attribute is missing nothing is changed and the older onUnequip
        // overload is not called.
        if (!(attribute == null || attribute2 == null)) {
            boolean stillWorn = !CuriosApi.getCuriosHelper().findCurios(player, amulet).isEmpty();
            attribute.func_188479_b(uuid);
            attribute2.func_188479_b(uuid);
            // Only the 0.15 pair is re-added, so dropping from two copies to one halves the bonus
            // rather than keeping 0.30.
            if (stillWorn) {
                attribute.func_233767_b_(modifier);
                attribute2.func_233767_b_(modifier2);
            }
            this.onUnequip(slotContext.getIdentifier(), slotContext.getIndex(),  slotContext.getWearer(), stack);
        }
    }
}
