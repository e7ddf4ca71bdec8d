// Stand-in for Minecraft (not rebuilt): read access to a world.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;

public interface IWorldReader extends IBlockReader {
    boolean func_201670_d();

    default boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).isAir(this, pos);
    }
}
