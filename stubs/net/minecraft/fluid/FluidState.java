// Stand-in for Minecraft (not rebuilt): the fluid in a block, source or flowing.
package net.minecraft.fluid;

import net.minecraft.tags.ITag;

public class FluidState {
    private final Fluid fluid;
    private final boolean source;

    public FluidState(Fluid fluid, boolean source) {
        this.fluid = fluid;
        this.source = source;
    }

    public boolean func_206889_d() {
        return source;
    }

    public boolean func_206888_e() {
        return fluid == Fluids.field_204541_a;
    }

    public boolean func_206884_a(ITag<Fluid> tag) {
        return tag.func_230235_a_(fluid);
    }
}
