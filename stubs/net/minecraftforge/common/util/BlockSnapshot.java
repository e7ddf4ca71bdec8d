// Stand-in for Forge (not rebuilt): a position of a world, as handed to a block place event.
package net.minecraftforge.common.util;

import net.minecraft.block.BlockState;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class BlockSnapshot {
    private final IWorld world;
    private final BlockPos pos;

    private BlockSnapshot(IWorld world, BlockPos pos) {
        this.world = world;
        this.pos = pos;
    }

    public static BlockSnapshot create(RegistryKey<World> dim, IWorld world, BlockPos pos) {
        return new BlockSnapshot(world, pos.func_185334_h());
    }

    public IWorld getWorld() {
        return world;
    }

    public BlockPos getPos() {
        return pos;
    }

    /** The state in the world now. */
    public BlockState getCurrentBlock() {
        return world.func_180495_p(pos);
    }
}
