// Stand-in for Minecraft (not rebuilt): the context a shape is chosen in.
package net.minecraft.util.math.shapes;

public interface ISelectionContext {
    ISelectionContext DUMMY = new ISelectionContext() {
    };

    static ISelectionContext func_216377_a() {
        return DUMMY;
    }
}
