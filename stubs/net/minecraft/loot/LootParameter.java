// Stand-in for Minecraft (not rebuilt): a key of a loot roll's parameters.
package net.minecraft.loot;

public class LootParameter<T> {
}
