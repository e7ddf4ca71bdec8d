// Stand-in for Minecraft (not rebuilt): a block state property holding an int in a range.
package net.minecraft.state;

public class IntegerProperty extends Property<Integer> {
    public final int min;
    public final int max;

    protected IntegerProperty(String name, int min, int max) {
        super(name);
        this.min = min;
        this.max = max;
    }

    public static IntegerProperty func_177719_a(String name, int min, int max) {
        return new IntegerProperty(name, min, max);
    }
}
