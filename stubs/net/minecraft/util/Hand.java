// Stand-in for Minecraft (not rebuilt): the hands.
package net.minecraft.util;

public enum Hand {
    MAIN_HAND, OFF_HAND
}
