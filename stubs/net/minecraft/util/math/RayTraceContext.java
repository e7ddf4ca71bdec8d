// Stand-in for Minecraft (not rebuilt): a ray from start to end; the fluid mode says which fluids stop it.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class RayTraceContext {
    public final Vector3d start;
    public final Vector3d end;
    public final FluidMode fluidMode;

    /** Blocks are whole cubes here, so every block mode traces the same. */
    public RayTraceContext(Vector3d start, Vector3d end, BlockMode blockMode, FluidMode fluidMode, Entity entity) {
        this.start = start;
        this.end = end;
        this.fluidMode = fluidMode;
    }

    public enum BlockMode {
        COLLIDER, OUTLINE
    }

    public enum FluidMode {
        NONE, SOURCE_ONLY, ANY
    }
}
