// Stand-in for Minecraft (not rebuilt): a kind of statistic; statistics are not counted here.
package net.minecraft.stats;

public class StatType<T> {
    public Stat<T> func_199076_b(T value) {
        return new Stat<>();
    }
}
