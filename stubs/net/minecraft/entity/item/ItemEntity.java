// Stand-in for Minecraft (not rebuilt): an item stack lying in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.field_190927_a;
    /** The age, in ticks, at which the item expires. */
    public int lifespan = 6000;

    public ItemEntity(World world) {
        super(world);
    }

    public ItemStack func_92059_d() {
        return item;
    }

    public void func_92058_a(ItemStack item) {
        this.item = item;
    }
}
