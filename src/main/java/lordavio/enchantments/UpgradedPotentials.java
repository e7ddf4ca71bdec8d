/*
 * Lets an item carrying Upgraded_Potentials be worked on an anvil without a stored RepairCost,
 * with its own rules for merging enchantments. When the anvil inputs change, onAnvilUpdate strips
 * RepairCost from the left item. If the right item is Items.field_151134_bR, it also builds the
 * output and cost itself. When a repair is taken, handleAnvilRepairEvent strips RepairCost from
 * the output and sets the break chance when damage drops. The enchantment is a single-level
 * treasure for breakable or repairable items.
 */
package lordavio.enchantments;

import cofh.lib.util.Utils;

import java.util.Iterator;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.player.AnvilRepairEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lordavio.init.Enchants;

@Mod.EventBusSubscriber(modid = "lordavio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class UpgradedPotentials extends Enchantment {
    public UpgradedPotentials() {
        super(Rarity.VERY_RARE, EnchantmentType.BREAKABLE, EquipmentSlotType.values());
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
        return false;
    }

    @Override
    public int func_223551_b(int enchantmentLevel) {
        return this.func_77321_a(enchantmentLevel) + 50;
    }

    @Override
    public boolean func_92089_a(ItemStack stack) {
        return stack.isRepairable() || super.func_92089_a(stack);
    }

    @SubscribeEvent //FORGE: AnvilRepairEvent is fired when an anvil repairs something.
    public static void handleAnvilRepairEvent(AnvilRepairEvent event) {
        ItemStack left = event.getItemInput();
        ItemStack output = event.getItemResult();
        if (Utils.getItemEnchantmentLevel(Enchants.Upgraded_Potentials.get(), left) > 0) {
            clearRepairCost(output);
            // The break chance is changed only when the output's func_77952_i is below the left
            // item's; otherwise the event's own value is kept.
            if (output.func_77952_i() < left.func_77952_i()) {
                event.setBreakChance(3F);
            }
        }
    }

    /**
     * Clears the repair cost of the left item and, when an enchanted book is on the right,
     * merges its enchantments into a copy of the left item, raising equal levels by one.
     */
    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();
        // Items without the enchantment are left to the normal anvil logic, and nothing is set on
        // the event.
        if (Utils.getItemEnchantmentLevel(Enchants.Upgraded_Potentials.get(), left) <= 0) {
            return;
        }
        if (left.func_190926_b() || right.func_190926_b()) {
            return;
        }

        // The tag is removed from the left stack itself, even when no output is produced below.
        clearRepairCost(left);
        if (Items.field_151134_bR == right.func_77973_b()) {
            int cost = 0;
            // currentEnchants starts as the left item's map and is updated in place for each
            // accepted book entry. It is written to the output only if cost ends above zero.
            Map<Enchantment, Integer> currentEnchants = EnchantmentHelper.func_82781_a(left);
            for (Iterator<Map.Entry<Enchantment, Integer>> iterator = EnchantmentHelper.func_82781_a(right).entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<Enchantment, Integer> enchantmentIntegerEntry = iterator.next();
                Enchantment ench = enchantmentIntegerEntry.getKey();
                int level = enchantmentIntegerEntry.getValue();
                if (ench != null && level > 0 && canApplyEnchant(left, ench)) {
                    int currentLevel = 0;
                    if (currentEnchants.containsKey(ench)) {
                        currentLevel = currentEnchants.get(ench);
                    }
                    // For each book entry, a higher item level is skipped. Equal levels give level
                    // + 1, so 3 and 3 give 4. A lower or absent item level takes the book's level,
                    // so 2 against a book's 4 gives 4.
                    if (currentLevel > level) {
                        continue;
                    } else {
                        int outLevel = (currentLevel == level) ? level + 1 : level;
                        if (outLevel > currentLevel) {
                            currentEnchants.put(ench, outLevel);
                            // For example, a RARE enchantment raised to 4 adds 3 * (4 / 2) = 6.
                            cost += getApplyCost(ench, outLevel);
                        }
                    }
                }
            }
            // If no entry raised anything, cost stays 0, and neither output nor cost is set on the
            // event.
            if (cost > 0) {
                ItemStack out = left.func_77946_l();
                EnchantmentHelper.func_82782_a(currentEnchants, out);
                String name = event.getName();
                if (name != null) {
                    // A rename adds 1 to the cost only when the name is non-empty and differs from
                    // the output's current name.
                    if (!name.isEmpty() && !name.equals(out.func_200301_q().getString())) {
                        out.func_200302_a(new StringTextComponent(name));
                        ++cost;
                    }
                }
                event.setOutput(out);
                event.setCost(cost);
            }
        }
    }

    /**
     * Books accept anything. Otherwise, the enchantment must accept the stack, and every other
     * enchantment already on it must pass func_191560_c with it; a single failure rejects it. Null
     * keys are skipped.
     */
    private static boolean canApplyEnchant(ItemStack stack, Enchantment enchantment) {
        if (Items.field_151134_bR == stack.func_77973_b()) return true;
        if (!enchantment.func_92089_a(stack)) return false;
        for (Iterator<Enchantment> iterator = EnchantmentHelper.func_82781_a(stack).keySet().iterator(); iterator.hasNext(); ) {
            Enchantment enchCompare = iterator.next();
            if (enchCompare == null) continue;
            if (enchCompare != enchantment && !enchCompare.func_191560_c(enchantment)) {
                return false;
            }
        }
        return true;
    }

    private static int getApplyCost(Enchantment enchantment, int lvl) {
        // The rarity factor is 1, 2, 3 or 4 for COMMON through VERY_RARE, and 10 if none match. It
        // is multiplied by lvl / 2 with integer division, so levels 0 and 1 cost 0, and level 5
        // costs twice the factor.
        int rarityFactor = 10;
        Rarity rarity = enchantment.func_77324_c();
        if (Rarity.COMMON == rarity) {
            rarityFactor = 1;
        } else if (Rarity.UNCOMMON == rarity) {
            rarityFactor = 2;
        } else if (Rarity.RARE == rarity) {
            rarityFactor = 3;
        } else if (Rarity.VERY_RARE == rarity) {
            rarityFactor = 4;
        }
        return rarityFactor * (lvl / 2);
    }

    static void clearRepairCost(ItemStack stack) {
        // Empty stacks and stacks failing func_77942_o are left unchanged.
        if (!stack.func_190926_b() && stack.func_77942_o()) {
            stack.func_196083_e("RepairCost");
        }
    }
}
