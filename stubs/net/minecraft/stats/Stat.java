// Stand-in for Minecraft (not rebuilt): one statistic, e.g. "item used: this item".
package net.minecraft.stats;

public class Stat<T> {
}
