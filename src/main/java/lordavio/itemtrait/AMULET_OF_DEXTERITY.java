/*
 * Implements a wearable curio that adds a flat 10 to the PlayerEx dexterity attribute and
 * describes itself with one translated tooltip line. On equip, the modifier goes in through the
 * wearer's attributes capability. On unequip, an identical modifier is passed for removal. Both
 * paths then call EventHandler.update and EventHandler.sync, in that order, and finish by
 * forwarding to the older ICurioItem overload. canEquip stops a wearer from holding two copies at
 * the same time.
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

@Mod.EventBusSubscriber(modid = "lordavio", bus=Mod.EventBusSubscriber.Bus.FORGE)
public class AMULET_OF_DEXTERITY extends Item implements ICurioItem {

    public AMULET_OF_DEXTERITY(Properties properties) {
        super(properties);
    }

    /**
     * Identifier used both when adding and when removing the dexterity modifier.
     */
    public static final UUID uuid = UUID.fromString("bb119f93-92d6-4c30-9449-4c3d5f75487b");

    /**
     * Runs only on the client; the translated line is added ahead of anything the superclass
     * appends.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn,
                             List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        tooltip.add(new TranslationTextComponent("tooltip.lordavio.amulet_of_dexterity"));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }


    // ----------------- PlayerEx attribute bonus while worn ----------------- //
    @Deprecated
    @SuppressWarnings("deprecation")
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
        // The cast assumes the wearer is a player; a non-player wearer triggers
        // ClassCastException.
        PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        // ADDITION of 10, so a dexterity of 8 becomes 18. If the capability is absent the lambda
        // is skipped, yet update and sync are still called.
        ExAPI.playerAttributes(player).ifPresent((attributes) -> attributes.applyModifier(player, PlayerAttributes.DEXTERITY, new AttributeModifier(uuid, "dexterity_bonus", 10, AttributeModifier.Operation.ADDITION)));
        EventHandler.update(player);
        EventHandler.sync(player);
        // Hands the slot details on to the deprecated four-argument equip hook.
        onEquip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        PlayerEntity player = (PlayerEntity) slotContext.getWearer();
        // Removal receives a new modifier equal to the equip one: same UUID, name, amount 10 and
        // ADDITION.
        ExAPI.playerAttributes(player).ifPresent((attributes) -> attributes.removeModifier(player, PlayerAttributes.DEXTERITY, new AttributeModifier(uuid, "dexterity_bonus", 10, AttributeModifier.Operation.ADDITION)));
        EventHandler.update(player);
        EventHandler.sync(player);
        onUnequip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer(), stack);
    }

    @Override
    @Deprecated
    public boolean canEquip(String identifier, LivingEntity livingEntity, ItemStack stack) {
        Item amulet = Items.AMULET_OF_DEXTERITY.get().getItem();
        // The lookup spans all of the entity's curio slots; any equipped copy is enough to refuse.
        boolean hasAmulet = CuriosApi.getCuriosHelper().findEquippedCurio(amulet, livingEntity).isPresent();
        if (hasAmulet) {
            return false;
        } else {
            // Otherwise the default Curios check for the slot identifier decides.
            return defaultInstance.canEquip(identifier, livingEntity);
        }
    }
}
