// Stand-in for Minecraft (not rebuilt): what a block is made of; only compared, so a material keeps nothing.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material();
    public static final Material field_151576_e = new Material();
    public static final Material field_151586_h = new Material();
    public static final Material field_151587_i = new Material();

    public static class Builder {
        public Builder(MaterialColor color) {
        }

        public Material.Builder func_200508_c() {
            return this;
        }

        public Material.Builder func_200502_b() {
            return this;
        }

        public Material func_200506_i() {
            return new Material();
        }
    }
}
