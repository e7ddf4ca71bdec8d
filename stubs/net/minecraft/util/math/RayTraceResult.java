// Stand-in for Minecraft (not rebuilt): what a ray hit.
package net.minecraft.util.math;

public abstract class RayTraceResult {
    public abstract Type func_216346_c();

    public enum Type {
        MISS, BLOCK
    }
}
