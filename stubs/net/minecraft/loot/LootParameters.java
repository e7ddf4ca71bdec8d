// Stand-in for Minecraft (not rebuilt): the loot parameters a block's drops are rolled with.
package net.minecraft.loot;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Vector3d;

public class LootParameters {
    /** THIS_ENTITY: the entity breaking the block. */
    public static final LootParameter<Entity> field_216281_a = new LootParameter<>();
    /** ORIGIN */
    public static final LootParameter<Vector3d> field_237457_g_ = new LootParameter<>();
    /** BLOCK_STATE */
    public static final LootParameter<BlockState> field_216287_g = new LootParameter<>();
    /** TOOL */
    public static final LootParameter<ItemStack> field_216289_i = new LootParameter<>();
}
