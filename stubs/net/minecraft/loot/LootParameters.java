// Stand-in for Minecraft (not rebuilt): the loot parameters a block's drops are rolled with.
package net.minecraft.loot;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;

public class LootParameters {
    /** THIS_ENTITY: the entity breaking the block. */
    public static final LootParameter<Entity> field_216281_a = new LootParameter<>();
    /** TOOL */
    public static final LootParameter<ItemStack> field_216289_i = new LootParameter<>();
}
