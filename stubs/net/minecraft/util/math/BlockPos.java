// Stand-in for Minecraft (not rebuilt): a block position.
package net.minecraft.util.math;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.dispenser.IPosition;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3i;

public class BlockPos extends Vector3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos(IPosition pos) {
        this(pos.func_82615_a(), pos.func_82617_b(), pos.func_82616_c());
    }

    /** Every position in the box between the two corners, both included. */
    public static Iterable<BlockPos> func_218278_a(BlockPos first, BlockPos second) {
        // Builds the whole list up front from separate positions, unlike Minecraft, which yields
        // one mutable position that changes at each step, so a position kept there must first be
        // copied with func_185334_h.
        List<BlockPos> all = new ArrayList<>();
        for (int y = Math.min(first.y, second.y); y <= Math.max(first.y, second.y); y++) {
            for (int z = Math.min(first.z, second.z); z <= Math.max(first.z, second.z); z++) {
                for (int x = Math.min(first.x, second.x); x <= Math.max(first.x, second.x); x++) {
                    all.add(new BlockPos(x, y, z));
                }
            }
        }
        return all;
    }

    public BlockPos func_177963_a(double dx, double dy, double dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos func_177972_a(Direction direction) {
        return new BlockPos(x + direction.func_82601_c(), y + direction.func_96559_d(), z + direction.func_82599_e());
    }

    public BlockPos func_185334_h() {
        return this;
    }

    public static class Mutable extends BlockPos {
        public Mutable() {
            super(0, 0, 0);
        }

        public Mutable func_181079_c(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        @Override
        public BlockPos func_185334_h() {
            return new BlockPos(x, y, z);
        }
    }
}
