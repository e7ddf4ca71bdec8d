package lordavio.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;

/**
 * A cursed item cannot be thrown away: it goes back into the inventory
 */
@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CurseofPossession extends Enchantment {
    public CurseofPossession(Rarity rarityIn, EquipmentSlotType... slots) {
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
    public static void keepTossedItem(ItemTossEvent event) {
        ItemStack stack = event.getEntityItem().func_92059_d();
        if (EnchantmentHelper.func_77506_a(Enchants.CURSE_OF_POSSESSION.get(), stack) > 0) {
            // The inventory takes back what it has room for; the toss is only cancelled once none
            // is left, so a full inventory still drops the rest.
            event.getPlayer().field_71071_by.func_70441_a(stack);
            if (stack.func_190926_b()) {
                event.setCanceled(true);
            }
        }
    }
}
