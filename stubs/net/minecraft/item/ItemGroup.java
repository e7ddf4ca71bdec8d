// Stand-in for Minecraft (not rebuilt): a creative tab; each new tab takes its place in the tab array.
package net.minecraft.item;

import java.util.Arrays;

public abstract class ItemGroup {
    public static ItemGroup[] field_78032_a = new ItemGroup[0];
    public static final ItemGroup field_78040_i = new ItemGroup(0, "tools") {
        @Override
        public ItemStack func_78016_d() {
            return ItemStack.field_190927_a;
        }
    };

    public final int index;
    public final String label;
    private ItemStack icon;

    public ItemGroup(int index, String label) {
        this.index = index;
        this.label = label;
        if (index >= field_78032_a.length) {
            field_78032_a = Arrays.copyOf(field_78032_a, index + 1);
        }
        field_78032_a[index] = this;
    }

    public abstract ItemStack func_78016_d();

    public ItemStack func_151244_d() {
        // Caches even an empty icon, unlike the game, which retries while the icon is empty.
        if (icon == null) {
            icon = func_78016_d();
        }
        return icon;
    }
}
