// Stand-in for Minecraft (not rebuilt): the animation of an item in use.
package net.minecraft.item;

public enum UseAction {
    NONE, DRINK
}
