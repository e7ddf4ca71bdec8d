// Stand-in for Minecraft (not rebuilt): the item form of a block, which the block drops.
package net.minecraft.item;

import net.minecraft.block.Block;

public class BlockItem extends Item {
    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        field_179220_a.put(block, this);
    }
}
