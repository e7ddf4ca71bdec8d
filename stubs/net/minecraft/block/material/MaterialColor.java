// Stand-in for Minecraft (not rebuilt): the map color of a material.
package net.minecraft.block.material;

public class MaterialColor {
    public static final MaterialColor field_151660_b = new MaterialColor();
}
