// Stand-in for Minecraft (not rebuilt): a block state property holding an int (its range is not checked here).
package net.minecraft.state;

public class IntegerProperty extends Property<Integer> {
    protected IntegerProperty(String name) {
        super(name);
    }

    public static IntegerProperty func_177719_a(String name, int min, int max) {
        return new IntegerProperty(name);
    }
}
