// Replacement for Legendary Survival Overhaul, which no registry serves: its creative tab.
package sfiomn.legendarysurvivaloverhaul.itemgroup;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

public class ModItemGroup {
    public static final ItemGroup LEGENDARY_SURVIVAL_OVERHAUL_GROUP = new ItemGroup(ItemGroup.field_78032_a.length, "legendarysurvivaloverhaul") {
        @Override
        public ItemStack func_78016_d() {
            // The tab's own items are not replaced, so it has no icon to show.
            return ItemStack.field_190927_a;
        }
    };
}
