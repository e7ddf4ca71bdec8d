// Stand-in for Minecraft (not rebuilt): maths helpers.
package net.minecraft.util.math;

import java.util.Random;

public class MathHelper {
    /** A random int between min and max, both included. */
    public static int func_76136_a(Random random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }
}
