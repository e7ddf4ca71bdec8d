// Stand-in for Minecraft (not rebuilt): named values kept on a stack.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundNBT {
    private final Map<String, Object> values = new HashMap<>();

    /** The int under key, or 0 when there is none. */
    public int func_74762_e(String key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void func_74768_a(String key, int value) {
        values.put(key, value);
    }

    public void func_82580_o(String key) {
        values.remove(key);
    }

    public boolean func_82582_d() {
        return values.isEmpty();
    }

    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        copy.values.putAll(values);
        return copy;
    }
}
