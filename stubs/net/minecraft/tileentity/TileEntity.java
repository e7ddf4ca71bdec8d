// Stand-in for Minecraft (not rebuilt): data and behaviour attached to a placed block.
package net.minecraft.tileentity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntity {
    protected World field_145850_b;
    protected BlockPos field_174879_c;

    public TileEntity(TileEntityType<?> type) {
    }

    /** Called by the world when the tile entity is placed at pos. */
    public void func_226984_a_(World world, BlockPos pos) {
        field_145850_b = world;
        field_174879_c = pos;
    }

    public BlockPos func_174877_v() {
        return field_174879_c;
    }
}
