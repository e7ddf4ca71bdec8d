/*
 * A curse for breakable items that can make the player drop the held item when attacking. The
 * class annotation puts the static handler on the Forge bus. On each attack the handler checks the
 * main-hand stack and, on a one-in-ten roll of the player's random, drops that stack and empties
 * the slot.
 */
package lordavio.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;

/**
 * A cursed item may slip out of its holder's hand with each swing
 */
@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CurseofButterfingers extends Enchantment {
    /**
     * The rarity and the slots pass through unchanged; the item category is always BREAKABLE.
     */
    public CurseofButterfingers(Rarity rarityIn, EquipmentSlotType... slots) {
        super(rarityIn, EnchantmentType.BREAKABLE, slots);
    }

    @Override
    public boolean func_185261_e() {
        return true;
    }

    @Override
    public boolean func_190936_d() {
        return true;
    }

    @SubscribeEvent
    public static void dropOnAttack(AttackEntityEvent event) {
        PlayerEntity player = event.getPlayer();
        // An empty main hand has level 0, so the check below does nothing for it.
        ItemStack stack = player.func_184614_ca();
        // One swing in ten drops the cursed main-hand item at the player's feet.
        if (EnchantmentHelper.func_77506_a(Enchants.CURSE_OF_BUTTERFINGERS.get(), stack) > 0 && player.func_70681_au().nextInt(10) == 0) {
            player.func_199701_a_(stack);
            // The slot is emptied only after the drop call, which still reads the stack; without
            // this the slot would go on holding it.
            player.func_184201_a(EquipmentSlotType.MAINHAND, ItemStack.field_190927_a);
        }
    }
}
