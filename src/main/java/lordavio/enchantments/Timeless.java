/*
 * A treasure, single-level enchantment for any item that CoreEnchantments.Types.ENCHANTABLE
 * accepts, which keeps dropped items from expiring. When an item entity's expire event fires and
 * its stack carries TIMELESS, the handler grants extra life and cancels the event.
 */
package lordavio.enchantments;

import cofh.core.init.CoreEnchantments;
import cofh.lib.util.references.EnsorcReferences;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.item.ItemExpireEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class Timeless extends Enchantment {
    /**
     * Rarity and slots are chosen by the caller; only the item type is fixed here.
     */
    public Timeless(Rarity rarityIn, EquipmentSlotType... slots) {
        super(rarityIn, CoreEnchantments.Types.ENCHANTABLE, slots);
    }

    @Override
    public int func_77325_b() {
        return 1;
    }

    @Override
    public boolean func_185261_e() { //is treasure? will not appear in enchantment table
        return true;
    }

    @Override
    public boolean func_230309_h_() {
        return true;
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        return this.func_77321_a(enchantmentLevel) + 50;
    }

    @Override
    public boolean func_77326_a(Enchantment ench) {
        // Refuses to combine with EnsorcReferences.SOULBOUND, while any other enchantment is
        // judged by the base class.
        if (ench == EnsorcReferences.SOULBOUND) {
            return false;
        }
        return super.func_77326_a(ench);
    }

    @SubscribeEvent
    public static void handlerItemExpire(ItemExpireEvent event) {
        ItemStack stack = event.getEntityItem().func_92059_d();
        int lvl = EnchantmentHelper.func_77506_a(Enchants.TIMELESS.get(), stack);
        if (lvl > 0) {
            // The game adds this to the item's lifespan, which then reaches the largest an int can
            // hold, about 3.4 years at 20 ticks per second, without overflowing.
            event.setExtraLife(Integer.MAX_VALUE - event.getEntityItem().lifespan);
            // Cancelling is what keeps the item in the world; the extra life set above only
            // applies to a cancelled event.
            event.setCanceled(true);
        }
    }
}
