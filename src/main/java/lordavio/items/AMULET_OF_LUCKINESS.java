/*
 * A curio item that multiplies the wearer's Attributes.field_233828_k_ through a MULTIPLY_TOTAL
 * modifier under one class-wide UUID. On equip it applies 1.0, or 2.0 when more than one copy is
 * found in the wearer's curios, replacing any earlier modifier with that UUID. On unequip it
 * removes the UUID and re-adds the 1.0 modifier while a copy is still found. Both handlers finish
 * by calling the older ICurioItem overloads.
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
public class AMULET_OF_LUCKINESS extends Item implements ICurioItem {
    public AMULET_OF_LUCKINESS(Properties properties) {super(properties);}

    @Override @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        tooltip.add(new TranslationTextComponent("tooltip.lordavio.amulet_of_luckiness"));
        tooltip.add(new TranslationTextComponent("tooltip.lordavio.amulet_of_luckiness_1"));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    /**
     * Created once per class load, so it is not the same across launches. All of this class's
     * modifiers are added and removed by this key.
     */
    public static final UUID uuid = UUID.randomUUID();

    @Override
    @Deprecated
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) { //luck
        // The cast assumes the wearer is a PlayerEntity; other wearers throw ClassCastException.
        PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        Item amulet = this.getItem();
        ModifiableAttributeInstance attribute = player.func_110148_a(Attributes.field_233828_k_);
        // MULTIPLY_TOTAL scales by 1 + amount, so 1.0 doubles the final value and 2.0 triples it.
        // A value of 1.5 becomes 3.0 or 4.5, while 0 stays 0 under either.
        AttributeModifier modifier = new AttributeModifier(uuid, "luck_bonus", 1.0, AttributeModifier.Operation.MULTIPLY_TOTAL);
        boolean has2 = CuriosApi.getCuriosHelper().findCurios(player, amulet).size() > 1;
        if (has2) {
            modifier = new AttributeModifier(uuid, "luck_bonus_+", 2.0, AttributeModifier.Operation.MULTIPLY_TOTAL);
        }
        // Clearing the UUID before adding keeps exactly one modifier under it, so the 2.0 version
        // replaces the 1.0 one.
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
        ModifiableAttributeInstance attribute = player.func_110148_a(Attributes.field_233828_k_);
        AttributeModifier modifier = new AttributeModifier(uuid, "luck_bonus", 1.0, AttributeModifier.Operation.MULTIPLY_TOTAL);

        if (attribute == null) {
            return;
        }
        boolean stillWorn = !CuriosApi.getCuriosHelper().findCurios(player, amulet).isEmpty();
        // Removing by UUID drops whichever strength was applied. Re-adding only 1.0 means going
        // from two copies to one lowers the bonus from triple to double.
        attribute.func_188479_b(uuid);
        if (stillWorn) {
            attribute.func_233767_b_(modifier);
        }
        this.onUnequip(slotContext.getIdentifier(), slotContext.getIndex(),  slotContext.getWearer(), stack);
    }
}
