// Stand-in for Minecraft (not rebuilt): a vector of ints, compared by value.
package net.minecraft.util.math.vector;

import net.minecraft.dispenser.IPosition;

public class Vector3i {
    protected int x;
    protected int y;
    protected int z;

    public Vector3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177956_o() {
        return y;
    }

    public int func_177952_p() {
        return z;
    }

    /** Whether the centre of this block lies closer than the distance to the point. */
    public boolean func_218137_a(IPosition pos, double distance) {
        double dx = x + 0.5D - pos.func_82615_a();
        double dy = y + 0.5D - pos.func_82617_b();
        double dz = z + 0.5D - pos.func_82616_c();
        return dx * dx + dy * dy + dz * dz < distance * distance;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Vector3i && ((Vector3i) other).x == x && ((Vector3i) other).y == y && ((Vector3i) other).z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
