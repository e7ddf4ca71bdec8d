// Stand-in for Minecraft (not rebuilt): a player's creative and flight flags.
package net.minecraft.entity.player;

public class PlayerAbilities {
    public boolean field_75100_b;
    public boolean field_75101_c;
    public boolean field_75098_d;
}
