// Stand-in for Minecraft (not rebuilt): what a block is made of (map colours are not modelled: all use AIR's).
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material.Builder(MaterialColor.field_151660_b).func_200508_c().func_200502_b().func_200506_i();
    public static final Material field_151576_e = new Material.Builder(MaterialColor.field_151660_b).func_200506_i();
    public static final Material field_151586_h = new Material.Builder(MaterialColor.field_151660_b).func_200508_c().func_200502_b().func_200506_i();
    public static final Material field_151587_i = new Material.Builder(MaterialColor.field_151660_b).func_200508_c().func_200502_b().func_200506_i();

    public final MaterialColor color;
    public final boolean blocksMovement;
    public final boolean solid;

    public Material(MaterialColor color, boolean blocksMovement, boolean solid) {
        this.color = color;
        this.blocksMovement = blocksMovement;
        this.solid = solid;
    }

    public static class Builder {
        private final MaterialColor color;
        private boolean blocksMovement = true;
        private boolean solid = true;

        public Builder(MaterialColor color) {
            this.color = color;
        }

        public Material.Builder func_200508_c() {
            blocksMovement = false;
            return this;
        }

        public Material.Builder func_200502_b() {
            solid = false;
            return this;
        }

        public Material func_200506_i() {
            return new Material(color, blocksMovement, solid);
        }
    }
}
