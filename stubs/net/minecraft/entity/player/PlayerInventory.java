// Stand-in for Minecraft (not rebuilt): a player's slots: main 0-35 (hotbar 0-8), armour 36-39 (feet to head), off hand 40.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class PlayerInventory implements IInventory {
    private final ItemStack[] slots = new ItemStack[41];
    public int field_70461_c;

    public PlayerInventory() {
        Arrays.fill(slots, ItemStack.field_190927_a);
    }

    @Override
    public int func_70302_i_() {
        return slots.length;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return slots[index];
    }

    public void func_70299_a(int index, ItemStack stack) {
        slots[index] = stack;
    }

    /** Moves the stack into the first empty main slot, leaving the given stack empty; false if there is none. */
    public boolean func_70441_a(ItemStack stack) {
        for (int i = 0; i < 36; i++) {
            if (slots[i].func_190926_b()) {
                slots[i] = stack.func_77946_l();
                stack.func_190920_e(0);
                return true;
            }
        }
        return false;
    }
}
