// Stand-in for Minecraft (not rebuilt): sound volume groups.
package net.minecraft.util;

public enum SoundCategory {
    NEUTRAL, PLAYERS
}
