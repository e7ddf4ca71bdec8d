/*
 * A curio item that scales the wearer's Attributes.field_233818_a_ with a MULTIPLY_TOTAL modifier,
 * keyed by one UUID for the whole class. On equip it applies 0.25, or 0.50 when more than one copy
 * is found in the wearer's curios, in place of any earlier modifier under that UUID. On unequip it
 * strips the UUID and restores 0.25 while a copy is still found. Both handlers then pass on to the
 * older ICurioItem overloads.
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
public class AMULET_OF_CONSTITUTION extends Item implements ICurioItem {
    public AMULET_OF_CONSTITUTION(Properties properties) {super(properties);}

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        tooltip.add(new TranslationTextComponent("tooltip.lordavio.amulet_of_constitution"));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    /**
     * Generated once per class load, so the value differs between launches. Every modifier this
     * class adds or removes is located by it.
     */
    public static final UUID uuid = UUID.randomUUID();

    @Override
    @Deprecated
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) { //increases HP
        // The cast assumes the wearer is a PlayerEntity; any other wearer throws
        // ClassCastException here.
        PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        Item amulet = this.getItem();
        ModifiableAttributeInstance attribute = player.func_110148_a(Attributes.field_233818_a_);
        AttributeModifier modifier = new AttributeModifier(uuid, "health_bonus", 0.25, AttributeModifier.Operation.MULTIPLY_TOTAL);
        // MULTIPLY_TOTAL scales the final value by 1 + amount. A value of 20 becomes 25 with one
        // copy, and 30 when more than one copy is found.
        boolean has2 = CuriosApi.getCuriosHelper().findCurios(player, amulet).size() > 1;
        if (has2) {
            modifier = new AttributeModifier(uuid, "health_bonus_+", 0.50, AttributeModifier.Operation.MULTIPLY_TOTAL);
        }
        // Clearing the UUID before adding keeps a single modifier under it, so a second copy
        // replaces the 0.25 modifier rather than sitting beside it.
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
        ModifiableAttributeInstance attribute = player.func_110148_a(Attributes.field_233818_a_);
        AttributeModifier modifier = new AttributeModifier(uuid, "health_bonus", 0.25, AttributeModifier.Operation.MULTIPLY_TOTAL);

        if (attribute == null) {
            return;
        }
        boolean stillWorn = !CuriosApi.getCuriosHelper().findCurios(player, amulet).isEmpty();
            // Removing by UUID drops whichever strength was applied. Going from two copies to one
            // then leaves only the 0.25 modifier, and nothing remains once no copy is found.
            attribute.func_188479_b(uuid);

        if(stillWorn){
            attribute.func_233767_b_(modifier);
        }
        this.onUnequip(slotContext.getIdentifier(), slotContext.getIndex(),  slotContext.getWearer(), stack);
    }
}
