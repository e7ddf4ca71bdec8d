/*
 * Defines a one-level enchantment for breakable or repairable items that turns picked-up
 * experience into repair. onPickupXP, on the Forge bus, acts only when the orb's field_70532_c and
 * the player's field_71090_bL are both 0. It then sets field_71090_bL, finds a damaged item
 * bearing this enchantment, and repairs it from the orb's value. After that it gives the player
 * any remainder, removes the orb and cancels the event. func_77326_a refuses several other
 * mending-like enchantments.
 */
package lordavio.enchantments;

import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;

import uniquee.UE;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AdvancedMending extends Enchantment {

    public AdvancedMending(Rarity rarityIn, EquipmentSlotType... slots)
    {
        super(rarityIn, EnchantmentType.BREAKABLE, slots);
    }

    @Override
    public int func_77325_b()
    {
        return 1;
    }

    @Override
    public boolean func_230309_h_() {
        // Returns false, unlike the other enchantments here, which return true from this override.
        return false;
    }

    @Override
    public int func_223551_b(int enchantmentLevel)
    {
        return func_77321_a(enchantmentLevel) + 50;
    }

    @Override
    public boolean func_185261_e() {
        return true;
    }

    @Override
    public boolean func_92089_a(ItemStack stack) {
        // Any stack reporting isRepairable qualifies, besides those the BREAKABLE type accepts.
        return stack.isRepairable() || super.func_92089_a(stack);
    }


    @Override
    public boolean func_77326_a(Enchantment ench)
    {
        if (ench == UE.ENDER_MENDING || ench == Enchantments.field_185296_A || ench == UE.ECOLOGICAL || ench == UE.ENDERMARKSMEN
                || ench == UE.WARRIORS_GRACE || ench == UE.ENDEST_REAP) {
            return false;
        }
        return super.func_77326_a(ench);
    }


    /**
     * Convert experience points to item durability (1 xp = 2 durability)
     */
    private static int xpToDurability(int xp) {
        return xp * 2;
    }

    /**
     * Convert item durability to experience points (1 xp = 2 durability)
     */
    public static int durabilityToXp(int durability) {
        // Integer division rounds down, so 7 durability gives 3 xp.
        return durability / 2;
    }

    @SubscribeEvent
    public static void onPickupXP(PlayerXpEvent.PickupXp event) {
        // Returns at once when the orb's field_70170_p has field_72995_K set, leaving the event
        // untouched.
        if (event.getOrb().field_70170_p.field_72995_K) return;
        if (event.getOrb().field_70532_c == 0 && event.getPlayer().field_71090_bL == 0) {
            // Setting field_71090_bL to 2 first means a further pickup is not handled here while
            // that field stays non-zero.
            event.getPlayer().field_71090_bL = 2;
            event.getPlayer().func_71001_a(event.getOrb(), 1);
            // func_77951_h is passed as the filter, so any entry found holds a stack with this
            // enchantment that passes that test. A null result skips the repair.
            Map.Entry<EquipmentSlotType, ItemStack> entry =
                    EnchantmentHelper.func_234844_a_(Enchants.ADVANCED_MENDING.get(), event.getPlayer(), ItemStack::func_77951_h);
            if (entry != null) {
                ItemStack repairItem = entry.getValue();

                if (!repairItem.func_190926_b() && repairItem.func_77951_h()) {
                    // The cast truncates before the cap. For example, an orb of 5 with ratio 1.0
                    // on an item with damage 4 gives min(10, 4) = 4 durability, costing 2 xp and
                    // leaving 3.
                    int repair = Math.min((int)(event.getOrb().field_70530_e * 2 * repairItem.getXpRepairRatio()), repairItem.func_77952_i());
                    event.getOrb().field_70530_e -= durabilityToXp(repair);
                    repairItem.func_196085_b(repairItem.func_77952_i() - repair);
                }
            }
            // Only a positive remainder is handed to func_195068_e; zero or less gives nothing.
            if (event.getOrb().field_70530_e > 0) {
                event.getPlayer().func_195068_e(event.getOrb().field_70530_e);
            }
            // The orb is removed in every handled case, whether or not anything was repaired,
            // and the event is cancelled so the game's own pick-up does not give the xp again.
            event.getOrb().func_70106_y();
            event.setCanceled(true);
        }
    }
}
