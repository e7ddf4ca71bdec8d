// Stand-in for Minecraft (not rebuilt): an item's rarity.
package net.minecraft.item;

public enum Rarity {
    COMMON, UNCOMMON, RARE, EPIC
}
