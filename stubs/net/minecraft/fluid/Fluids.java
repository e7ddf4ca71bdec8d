// Stand-in for Minecraft (not rebuilt): the game's fluids.
package net.minecraft.fluid;

public class Fluids {
    public static final Fluid field_204541_a = new Fluid().setRegistryName("minecraft:empty");
    public static final Fluid field_204546_a = new Fluid().setRegistryName("minecraft:water");
    public static final Fluid field_204547_b = new Fluid().setRegistryName("minecraft:lava");
}
