/*
 * A curio item that boosts the wearer's Attributes.field_233823_f_ with a MULTIPLY_TOTAL modifier
 * under one class-wide UUID. On equip it applies 0.15, or 0.30 when more than one copy is found in
 * the wearer's curios, replacing any earlier modifier of that UUID. On unequip it clears the UUID
 * and puts back 0.15 while a copy is still found. Both handlers then call the older ICurioItem
 * overloads.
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

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class AMULET_OF_STRENGTH extends Item implements ICurioItem {

    public AMULET_OF_STRENGTH(Properties properties) {super(properties);}

    @Override @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        tooltip.add(new TranslationTextComponent("tooltip.lordavio.amulet_of_strength"));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    /**
     * Chosen at random once per class load, so it is different on every launch. Every modifier
     * this class manages is found by it.
     */
    public static final UUID uuid = UUID.randomUUID();

    @Override
    @Deprecated
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) { //damage
        // The cast assumes the wearer is a PlayerEntity; any other wearer throws
        // ClassCastException.
        PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        Item amulet = this.getItem();
        ModifiableAttributeInstance attribute = player.func_110148_a(Attributes.field_233823_f_);
        // With MULTIPLY_TOTAL a value of 4 becomes 4.6, or 5.2 with the 0.30 modifier when more
        // than one copy is found.
        AttributeModifier modifier = new AttributeModifier(uuid, "attack_bonus", 0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);
        boolean has2 = CuriosApi.getCuriosHelper().findCurios(player, amulet).size() > 1;
        if (has2) {
            modifier = new AttributeModifier(uuid, "attack_bonus_+", 0.30, AttributeModifier.Operation.MULTIPLY_TOTAL);
        }
        // Clearing the UUID before adding keeps a single modifier under it, so the stronger
        // version replaces the weaker one.
        if (attribute != null && attribute.func_180374_a(modifier)) {
            attribute.func_188479_b(uuid);
            attribute.func_233767_b_(modifier);
        } else if (attribute != null) {
            attribute.func_233767_b_(modifier);
        }
        this.onEquip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }

    @Override
    @Deprecated
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        Item amulet = this.getItem();
        ModifiableAttributeInstance attribute = player.func_110148_a(Attributes.field_233823_f_);
        AttributeModifier modifier = new AttributeModifier(uuid, "attack_bonus", 0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);

        if (attribute == null) {
            return;
        }
        boolean stillWorn = !CuriosApi.getCuriosHelper().findCurios(player, amulet).isEmpty();
        // Removing by UUID drops either strength. Going from two copies to one then leaves only
        // the 0.15 modifier.
        attribute.func_188479_b(uuid);
        if (stillWorn) {
            attribute.func_233767_b_(modifier);
        }
        this.onUnequip(slotContext.getIdentifier(), slotContext.getIndex(),  slotContext.getWearer(), stack);
    }
}
